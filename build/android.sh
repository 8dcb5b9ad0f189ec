#!/usr/bin/env bash
# Links the app's Android resources with Debian's aapt and puts the AARs' classes on the class path.
# Called by Maven (generate-sources) with the build folder and framework-res.apk.
set -euo pipefail
out=$1
framework=$2
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"

# Maven copies the AARs; each is unpacked once into a folder of its own.
for file in "$out"/aar-files/*.aar; do
    dir="$out/aars/$(basename "$file" .aar)"
    [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$file" -d "$dir"; }
done

res_args=()
packages=unnamed
for aar in "$out"/aars/*/; do
    # Maven leaves an AAR off the class path, so its classes go into the build's own output.
    mark="$out/classes/.aar-$(basename "$aar")"
    if [ -f "$aar/classes.jar" ] && [ ! -f "$mark" ]; then
        (cd "$out/classes" && unzip -qo "$aar/classes.jar")
        touch "$mark"
    fi
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        # aapt 1 does not know <id name="x"/>.
        find "$aar/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$aar/res")
        packages="$packages:$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)"
    fi
done

aapt package -f -m -J "$out/generated-sources/r" -M "$top/src/main/AndroidManifest.xml" \
    -S "$top/src/main/res" "${res_args[@]}" --auto-add-overlay -I "$framework" \
    -A "$top/src/main/assets" -F "$out/app.ap_" \
    --custom-package com.wang.avi --extra-packages "$packages"

# Robolectric finds the packaged resources through this file on the test class path.
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.wang.avi
PROPS
