package com.bravovik.smarterspro.activity

class DashboardActivity : BaseActivity()
