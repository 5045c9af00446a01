#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs' classes onto the class paths, makes R and the resource
# APK with Debian's aapt, builds the JNI library soundtouch_native, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/native"

# 1. AARs: classes.jar and libs/*.jar go into target/classes (main) or target/test-classes (test only).
RES_ARGS=() PACKAGES=()
for aar in "$T"/aar-all/*.aar; do
  name=$(basename "$aar" .aar) dir="$T/aar/$name"
  if [ -f "$T/aar-main/$name.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # unzip exits 11 when an excluded name is absent.
      [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' || [ $? -eq 11 ]
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither <id name=".."/> in values nor the API 31 attribute android:lStar.
      { grep -rlE '<id |android:lStar' "$dir/res" || true; } | xargs -r sed -i -E \
        -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' -e 's#android:lStar="[^"]*"##g' \
        -e '/<attr name="android:lStar"/d'
    fi
    touch "$dir/.done"
  fi
  [ "$out" = "$T/classes" ] || continue
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
done

# 2. R for the app and every library package, and the resource APK that Robolectric loads.
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"

# 3. The JNI glue over Debian's SoundTouch (libsoundtouch-dev).
JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
g++ -O2 -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" $(pkg-config --cflags soundtouch) \
  src/main/cpp/soundtouch_native.cpp -o "$T/native/libsoundtouch_native.so" $(pkg-config --libs soundtouch)

# 4. Robolectric finds the app's manifest, resources and assets through this file.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.galnelia.radio
PROPS
