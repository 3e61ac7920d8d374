#!/bin/bash
# Build step run by Maven at generate-sources (see pom.xml):
#  1. unpacks each AAR that Maven copied to target/aars: its classes go to target/classes,
#     its res/ is converted for Debian's aapt (version 1);
#  2. runs aapt over src/main/res and every AAR's res: R.java for the app and for each
#     library package (build/lstar.py puts back the one attribute aapt 1 can't link), and the
#     resource APK that Robolectric loads;
#  3. writes Robolectric's test_config.properties;
#  4. copies src/main/java, less the files listed in build/out.txt, to target/src-in.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${2:-target}"
SRC_DIR="${1:-$T/src-in}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/aar-res

packages=()
res_args=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -f "$dir/.unpacked-v2" ] || [ "$aar" -nt "$dir/.unpacked-v2" ]; then
    rm -rf "$dir"; mkdir -p "$dir/x"
    unzip -q -o "$aar" -d "$dir/x"
    [ -f "$dir/x/classes.jar" ] && unzip -q -o "$dir/x/classes.jar" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' >/dev/null 2>&1
    for jar in "$dir"/x/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' >/dev/null 2>&1; done
    if [ -d "$dir/x/res" ] && [ -n "$(ls -A "$dir/x/res")" ]; then
      cp -r "$dir/x/res" "$dir/res"
      # aapt 1 reads neither lStar, <id .../> nor android: attrs redeclared with a format
      find "$dir/res" -path '*values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<attr name="android:lStar"\s*/>##g' \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
      # the framework-res that aapt links against is API 29's: leave out what is newer
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
      # and no id that a layout names before the line that declares it
      find "$dir/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    cp "$dir/x/AndroidManifest.xml" "$dir/manifest.xml" 2>/dev/null || true
    rm -rf "$dir/x"; touch "$dir/.unpacked-v2"
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/manifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.cyrevia.chronos$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_ >$T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }
python3 build/lstar.py $T/generated-sources/r

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.cyrevia.chronos
PROPS

if [ "$SRC_DIR" != "$PWD/src/main/java" ] && [ "$SRC_DIR" != "src/main/java" ]; then
  rm -rf "$SRC_DIR"; mkdir -p "$SRC_DIR"
  (cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
    | grep -vxF -f <(grep -v '^#' build/out.txt | sed '/^$/d'; echo '#none#') >$T/in-files.txt || true
  tar -C src/main/java -cf - -T $T/in-files.txt | tar -C "$SRC_DIR" -xf -
fi
