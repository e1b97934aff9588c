package com.huawei.hms.mlsdk.mlvision;

import app.text.StringOutlines;

public class a {
   /**
    * Passes infoDetected straight to StringOutlines.builderOf and returns its result.
    */
   public static StringBuilder a(String infoDetected) {
      return StringOutlines.builderOf(infoDetected);
   }
}
