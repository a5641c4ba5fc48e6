#!/usr/bin/env bash
# 1) Unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}:
#    res/, AndroidManifest.xml, R.txt into target/aar/<artifactId>/, and the classes of
#    classes.jar + libs/*.jar into target/classes (main) / target/test-classes (test-only AARs),
#    which kotlinc, javac and surefire always have on their class paths.
# 2) Generates R.java (app + extra + library packages) and the binary resource package
# with Debian's aapt (package `aapt`) against framework-res.apk (package `android-framework-res`).
# usage: build/android-prepare.sh <project basedir> <project build dir>
set -euo pipefail
BASE=$1; OUT=$2
APP_MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_EXTRA_PKGS="com.pelvovik"                 # app-side packages that read R with final ids
FW=/usr/share/android-framework-res/framework-res.apk
AAPT=${AAPT:-aapt}

unpack() { # <aar> <main|test> <classes-dir>
  local aar=$1 dir=$2 classes=$3 n
  n=$(basename "$aar" .aar)
  local d="$OUT/aar/$n"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d" "$classes"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes" && jar xf "$j")
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    # aapt (v1) fix-ups of AAR resources written for aapt2:
    #  - <id name="x"/>  ->  <item type="id" name="x"/>
    #  - <attr name="android:x" format="..."/> in a declare-styleable re-declares a framework attr
    #    for aapt1 ("Attribute android:x has already been defined"): drop the format
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      #  - forward references "@id/x" to an id declared later in the same file: make them "@+id/x"
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
}
for f in "$OUT"/aar-files/main/*.aar; do [ -e "$f" ] && unpack "$f" main "$OUT/classes"; done
for f in "$OUT"/aar-files/test/*.aar; do [ -e "$f" ] && unpack "$f" test "$OUT/test-classes"; done

[ -f "$FW" ] || { echo "missing $FW: apt-get install aapt android-framework-res" >&2; exit 1; }

# -S order = priority (first wins): app res, then each unpacked AAR's res
S_ARGS=(-S "$BASE/src/main/res")
LIB_PKGS=()
for f in "$OUT"/aar-files/main/*.aar; do
  d="$OUT/aar/$(basename "$f" .aar)/"
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then S_ARGS+=(-S "$d/res"); fi
  # every AAR that has an R.txt with entries reads its own R class: generate one for its package
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && LIB_PKGS+=("$pkg")
  fi
done
A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")

# min/target SDK come from the manifest's <uses-sdk>
COMMON=(package -f --auto-add-overlay --no-crunch -M "$APP_MANIFEST" -I "$FW" "${S_ARGS[@]}")

rm -rf "$OUT/generated-sources/r" "$OUT/generated-sources/r-lib"
mkdir -p "$OUT/generated-sources/r" "$OUT/generated-sources/r-lib"

# 1) app R (final ids, so `case R.id.x:` compiles) + extra app packages + the resource apk
"$AAPT" "${COMMON[@]}" "${A_ARGS[@]}" -m -J "$OUT/generated-sources/r" \
  --extra-packages "$APP_EXTRA_PKGS" -F "$OUT/resources.ap_"

# 2) library R classes, non-final (like Gradle's non-namespaced library R); same inputs => same ids
if [ ${#LIB_PKGS[@]} -gt 0 ]; then
  first=${LIB_PKGS[0]}; rest=$(IFS=:; echo "${LIB_PKGS[*]:1}")
  "$AAPT" "${COMMON[@]}" -m --non-constant-id -J "$OUT/generated-sources/r-lib" \
    --custom-package "$first" ${rest:+--extra-packages "$rest"}
fi
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs, library R packages: ${LIB_PKGS[*]}"
