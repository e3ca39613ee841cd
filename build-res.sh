#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   build-res.sh <basedir> <build dir> <aapt> <framework-res.apk>
# Expects maven-dependency-plugin (copy-dependencies) to have copied every AAR into
#   <build>/aars/main/*.aar  (compile/runtime scope)
#   <build>/aars/test/*.aar  (test-only scope, e.g. androidx.test:monitor)
# Each is unzipped next to it into <name>/ (again only when the .aar is newer).
# Produces
#   <build>/generated-sources/r/**/R.java  (app package + stubs + every AAR package)
#   <build>/focuscountdown.ap_                      (resource apk read by Robolectric)
#   AAR classes in <build>/classes and <build>/test-classes
set -euo pipefail
BASE=$1
OUT=$2
AAPT=${3:-aapt}
FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.selvobex.focuscountdown

command -v "$AAPT" >/dev/null || { echo "build-res.sh: $AAPT not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "build-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

RDIR=$OUT/generated-sources/r
mkdir -p "$RDIR" "$OUT/classes" "$OUT/test-classes"

res_args=(-S "$BASE/src/main/res" -S "$BASE/stubs/res")
# com.selranex.library.R is in the sources with fixed ids (pinned in src/main/res/values/public.xml)
pkgs=(com.chu.mylibrary com.youyi.yyviewsdklibrary)

# extract <aar>/classes.jar and <aar>/libs/*.jar into a class folder
extract_classes() {
  local aar=$1 dest=$2 jar
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$dest"
  done
}

shopt -s nullglob

# AAR res/ is written for aapt2; make it digestible for aapt v1 (Android 10):
#  - <id name="x"/> shorthand -> <item type="id" name="x"/>
sanitize_res() {
  local res=$1 f
  [ -d "$res" ] || return 0
  for f in "$res"/values*/*.xml; do
    sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$f"
  done
}
# unzip each .aar into a folder of the same name (skipped when up to date)
for f in "$OUT"/aars/main/*.aar "$OUT"/aars/test/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    sanitize_res "$d/res"
    touch "$d"
  fi
done

for f in "$OUT"/aars/main/*.aar; do
  aar=${f%.aar}
  extract_classes "$aar" "$OUT/classes"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] || { echo "build-res.sh: no package in $aar/AndroidManifest.xml" >&2; exit 1; }
    res_args+=(-S "$aar/res")
    pkgs+=("$pkg")
  fi
done
for f in "$OUT"/aars/test/*.aar; do
  extract_classes "${f%.aar}" "$OUT/test-classes"
done

extra=$(IFS=:; echo "${pkgs[*]}")
TMPR=$OUT/aapt-r.tmp
rm -rf "$TMPR"; mkdir -p "$TMPR"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  --custom-package "$APP_PKG" \
  --extra-packages "$extra" \
  -J "$TMPR" \
  -F "$OUT/focuscountdown.ap_" \
  2> >(sed '/^ResourceType W .*\(0x01010647\|entry count inconsistent\)/d' >&2)
# replace R files only when their text changed, so javac's stale check can skip them
(cd "$TMPR" && find . -name '*.java') | while read -r f; do
  if ! cmp -s "$TMPR/$f" "$RDIR/$f"; then mkdir -p "$(dirname "$RDIR/$f")"; cp "$TMPR/$f" "$RDIR/$f"; fi
done
rm -rf "$TMPR"
echo "build-res.sh: R for $APP_PKG:$extra ($(( ${#res_args[@]} / 2 )) res dirs)"
