#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, resources for aapt), runs Debian's
# aapt to make R and the resource table, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
out=target
pkg=com.fast.truecallerid.callerlocation.calleraddress.callername
res=(-S src/main/res)
extra=()
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
for aar in $out/aars/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $out/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -J $out/generated-sources/r -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
