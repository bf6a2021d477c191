#!/bin/sh
set -e
mkdir -p target/res/values
awk '/ class [a-z]+ \{/ { type = $5 }
/ static int / { sub(";", "", $6); print "<public type=\"" type "\" name=\"" $4 "\" id=\"" $6 "\"/>" }
BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/com/mibenex/enchimento/R.java > target/res/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
