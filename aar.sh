#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs' classes onto the class paths, links the
# app's and the AARs' resources with Debian's aapt into R and target/app.ap_, and tells
# Robolectric where the manifest and resources are.
set -e
t=$PWD/target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar/res
res=() packages=()
unpack() { # aar, class folder
    rm -rf $t/aar/x && unzip -qo "$1" -d $t/aar/x
    for jar in $t/aar/x/classes.jar $t/aar/x/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
}
for aar in $t/aar/main/*.aar; do
    unpack "$aar" $t/classes
    if [ -n "$(ls $t/aar/x/res 2>/dev/null)" ]; then
        dir=$t/aar/res/$(basename "$aar" .aar)
        rm -rf "$dir" && mv $t/aar/x/res "$dir"
        res+=(-S "$dir")
        packages+=($(grep -o 'package="[^"]*"' $t/aar/x/AndroidManifest.xml | cut -d'"' -f2))
    fi
done
for aar in $t/aar/test/*.aar; do
    if [ ! -f $t/aar/main/$(basename "$aar") ]; then unpack "$aar" $t/test-classes; fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/app.ap_
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=com.telrivia.AndroidUpgrade
EOF
