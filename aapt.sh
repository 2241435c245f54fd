#!/bin/bash
# Build step (generate-sources): unpacks the AARs and jars that maven-dependency-plugin copied to
# target/lib, puts their classes on the class path (target/classes), makes Debian's aapt (version 1)
# read their aapt2-made res/, builds the app's resources into target/res.ap_ with the libraries' R
# classes, and tells Robolectric where the manifest and resources are.
set -e
T=$PWD/target
rm -rf "$T/aar" "$T/gen"
mkdir -p "$T/aar" "$T/gen" "$T/classes" "$T/test-classes/com/android/tools"
res=() pkgs=()
for f in "$T"/lib/*; do
  case $f in *.jar) unzip -qo "$f" -d "$T/classes"; continue;; esac
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  [ -d "$d/res" ] || continue
  v=$d/res/values/values.xml
  [ -f "$v" ] && sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$v"
  mkdir -p "$d/res/values"
  { echo '<resources>'; sed -n 's/^int id \([^ ]*\) .*/<item type="id" name="\1"\/>/p' "$d/R.txt"; echo '</resources>'; } > "$d/res/values/aapt_ids.xml"
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --non-constant-id -J "$T/gen" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -F "$T/res.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# src/main/java/com/sylelio/hctq/R.java is the app's R; res/values/public.xml keeps its numbers
rm "$T/gen/com/sylelio/hctq/R.java"
javac -nowarn -d "$T/classes" $(find "$T/gen" -name R.java)
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" "android_resource_apk=$T/res.ap_" \
  android_custom_package=com.sylelio.hctq > "$T/test-classes/com/android/tools/test_config.properties"
