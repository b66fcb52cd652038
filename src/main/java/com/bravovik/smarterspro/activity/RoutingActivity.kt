package com.bravovik.smarterspro.activity

class RoutingActivity : BaseActivity()
