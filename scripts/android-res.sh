#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes and makes
# R (target/generated-sources/r) and the resource apk (target/resources.ap_) with Debian's aapt.
# Usage: scripts/android-res.sh <manifest package>
set -euo pipefail
pkg=$1
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r" "$t/ids"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/ids/values"
extra=com.dratatia.median.jyanwangnew:com.qunidayede.supportlibrary:androidx.work
resdirs=()
for a in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes" -x 'module-info.class' 'META-INF/versions/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes" -x 'module-info.class' 'META-INF/versions/*'; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && extra="$extra:$p"
  if [ -d "$d/res" ]; then
    # aapt 1 fix-ups: <id name> to <item type="id">, no format on android: attrs in styleables,
    # forward @id/ references to @+id/.
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[A-Za-z_]+)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[A-Za-z_]+)" format="[^"]*"\s*/>#<attr name="\1"/>#g'
    find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    resdirs+=(-S "$d/res")
  fi
done
# R$id.java holds the app's id numbers: each keeps its number in the generated R.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  sed -n -E 's/.*public static final int ([A-Za-z0-9_]+) = ([0-9]+);.*/\1 \2/p' \
    "src/main/java/${pkg//.//}/R\$id.java" |
    while read -r name num; do
      printf '  <item type="id" name="%s"/>\n  <public type="id" name="%s" id="0x%x"/>\n' "$name" "$name" "$num"
    done
  echo '</resources>'
} > "$t/ids/values/public_ids.xml"
own=()
[ -d src/main/res ] && own=(-S src/main/res)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${own[@]}" -S "$t/ids" "${resdirs[@]}" \
  -I "$fw" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
