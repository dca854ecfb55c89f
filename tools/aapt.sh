#!/usr/bin/env bash
# 1) unpacks each <dir>/*.aar (copied there by dependency:copy-dependencies) into <dir>/<name>/
# 2) runs aapt1 over the app res + every AAR res dir, writing R.java for the app package and for
#    every AAR package (package= of its AndroidManifest.xml), and the binary resources apk.
# usage: aapt.sh <AndroidManifest.xml> <app-res-dir> <gen-dir> <out.ap_> <aar-dir>...
# env:   ANDROID_ALL_JAR  robolectric android-all jar; when set, framework attrs newer than
#                         framework-res.apk (API 29), e.g. android:attr/lStar, are added via a stub
#                         'android' package built from android.R$attr (ids are the real ones)
#        FRAMEWORK_EXT    true (default) / false: build and use that stub package
#        EXTRA_PACKAGES  more packages (colon-separated) that get an R class
#        FRAMEWORK_RES    default /usr/share/android-framework-res/framework-res.apk
set -euo pipefail
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$1 APPRES=$2 GEN=$3 OUT=$4; shift 4
OUTDIR=$(dirname "$OUT"); mkdir -p "$OUTDIR"
includes=(-I "$FW")
if [ -n "${ANDROID_ALL_JAR:-}" ] && [ "${FRAMEWORK_EXT:-true}" = true ]; then
  EXT=$OUTDIR/framework-ext.apk
  if [ ! -f "$EXT" ] || [ "$ANDROID_ALL_JAR" -nt "$EXT" ]; then
    x=$OUTDIR/framework-ext; rm -rf "$x"; mkdir -p "$x/res/values"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$x/AndroidManifest.xml"
    aapt dump resources "$FW" 2>/dev/null | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([^:]*\):.*#\1#p' | sort -u > "$x/old.txt"
    javap -constants -classpath "$ANDROID_ALL_JAR" 'android.R$attr' \
      | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort -k1,1 \
      | join -v1 - "$x/old.txt" \
      | awk 'BEGIN{print "<resources>"} {printf "  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n",$1,$1,$2} END{print "</resources>"}' \
      > "$x/res/values/attrs.xml"
    aapt package -f -x -M "$x/AndroidManifest.xml" -S "$x/res" -F "$EXT"
  fi
  includes+=(-I "$EXT")
fi
args=(-S "$APPRES"); pkgs=(); seen=" "
for top in "$@"; do
  [ -d "$top" ] || continue
  # drop unpacked dirs whose .aar is gone (version changed; the pom deletes */*.aar at validate)
  for d in "$top"/*/; do d=${d%/}; [ -d "$d" ] && [ ! -e "$d.aar" ] && rm -rf "$d"; done
  for aar in "$top"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=${aar%.aar}
    # an AAR already taken from an earlier dir (main) is dropped from a later one (test)
    case "$seen" in *" $n "*) rm -rf "$aar" "$d"; continue;; esac
    seen="$seen$n "
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$d"; else (cd "$d" && jar xf "$aar"); fi
      # aapt1 (Android 10) compat: it rejects <id name="x"/> (write <item type="id">) and a
      # format= on a reference to a framework attr (<attr format=".." name="android:x"/>)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr[^>]*name="android:/s/[[:space:]]format="[^"]*"//' {} + 2>/dev/null || true
      # aapt1 needs @+id at the first use of an id; aapt2-built AARs reference ids declared later
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} + 2>/dev/null || true
      touch "$d"
    fi
    [ -f "$d/AndroidManifest.xml" ] || continue
    p=$(tr '\n\r\t' '   ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" ${EXTRA_PACKAGES//:/ } | sort -u | paste -sd: -)
# skip when nothing changed: untouched R.java files let javac say "Nothing to compile"
stamp=$( { cat "$0"; echo "${includes[*]} $extra"
           { echo "$MANIFEST"; echo "$FW"; find "$APPRES" -type f; for t in "$@"; do ls "$t"/*.aar 2>/dev/null || true; done; } \
             | sort | xargs -r stat -c '%n %s %Y'; } | md5sum | cut -d' ' -f1)
if [ -f "$OUT" ] && [ -d "$GEN" ] && [ "$(cat "$OUTDIR/aapt.stamp" 2>/dev/null)" = "$stamp" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$GEN" "$GEN.tmp"; mkdir -p "$GEN.tmp"
echo "aapt: ${#args[@]} -S args, extra packages: $extra"
# the stub package makes aapt warn once per lookup of a stub attr ("entry index .. beyond type entryCount")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${args[@]}" "${includes[@]}" \
  -J "$GEN.tmp" ${extra:+--extra-packages "$extra"} -F "$OUT" \
  2> >(grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent' >&2)
# aapt1 R.java is ~85% javadoc (50 MB for 35 packages): strip comments, kotlinc+javac get 6x faster
(cd "$GEN.tmp" && find . -name R.java) | while read -r f; do
  mkdir -p "$GEN/$(dirname "$f")"
  awk '{ if (c) { if (index($0,"*/")) c=0; next }
         if ($0 ~ /^[ \t]*\/\*/) { if (!index($0,"*/")) c=1; next } print }' "$GEN.tmp/$f" > "$GEN/$f"
done
rm -rf "$GEN.tmp"; echo "$stamp" > "$OUTDIR/aapt.stamp"
