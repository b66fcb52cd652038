package com.google.firebase.database.core;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class Tag {
   private final long tagNumber;

   public Tag(long tagNumber) {
      this.tagNumber = tagNumber;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         return o != null && this.getClass() == o.getClass() ? this.tagNumber == ((Tag)o).tagNumber : false;
      }
   }

   public long getTagNumber() {
      return this.tagNumber;
   }

   public int hashCode() {
      long value = this.tagNumber;
      return (int)(value ^ value >>> 32);
   }

   public String toString() {
      return StringDecryptor.decrypt("ScKit-407b8105f7e0731fc015855eb436f4af", "ScKit-83cc97f51e087ab7") + this.tagNumber + "}";
   }
}
