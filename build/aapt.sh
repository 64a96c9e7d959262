#!/bin/bash
# Puts each support AAR's classes on the class path and makes com.solranex.R, the libraries' R
# classes and the resource apk that Robolectric loads, with Debian's aapt.
set -e
T=target
rm -rf $T/aar-res
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
# Leftmost res wins: libraries go ahead of those they depend on.
for aar in $T/aar/com.android.support.{design,appcompat-v7,recyclerview-v7}.aar $T/aar/*.aar; do
    d=$T/aar-res/$(basename "$aar" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
sed 's/package="com.solranex"/package="com.exampledirectory"/' src/main/AndroidManifest.xml > $T/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --rename-manifest-package com.exampledirectory \
    -F $T/resources.ap_
# Manifest.java stays the app's own.
rm $T/generated-sources/r/com/solranex/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.solranex
PROPS
