#!/usr/bin/env bash
# Runs in Maven's generate-sources phase:
#  1. copies src/main/java into target/src-main, leaving out the files listed in build/out-of-build.txt
#     (a folder stands for all its files);
#  2. unpacks the AARs' classes into target/classes and links their res with src/main/res by Debian's aapt2
#     into target/resources.ap_ (the resource file that Robolectric loads), writing the R sources;
#     every id of the committed R classes keeps its value through --stable-ids; test-only AARs' classes go
#     to target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/src-main $T/generated-sources/r; mkdir -p $T/src-main
cp -r src/main/java/. $T/src-main/
{ grep -v '^\s*\(#\|$\)' ${OOB:-build/out-of-build.txt} || true; } | while read -r f; do rm -rf "$T/src-main/$f"; done
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/aar $T/flat
# stable ids from the committed R classes (names and values agree across them)
for r in src/main/java/com/garlevel/sgnews/R.java src/main/java/com/biz/oversea/baselib/R.java; do
  awk '/static final class styleable/{skip=1} /static final class [a-z]+ /{if($0!~/styleable/)skip=0; match($0,/class [a-z]+/); t=substr($0,RSTART+6,RLENGTH-6)}
       !skip && /public static final int [A-Za-z0-9_]+ = 0x/{n=$5; v=$7; sub(/;/,"",v); print "com.garlevel.sg_news.activity:" t "/" n " = " v}' "$r"
done | sort -u > $T/stable-ids.txt
res_args=(); packages=()
for f in $T/aar/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n; mkdir -p "$d"
  unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d $T/classes 2>/dev/null
  if [ -d "$d/res" ]; then
    [ -f $T/flat/$n.zip ] || aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
    res_args+=(-R $T/flat/$n.zip)
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages+=("$p")
done
# AARs that only the tests use (androidx.test) go to the test class path
for f in $T/aar-test/*.aar; do
  [ -f "$T/aar/$(basename "$f")" ] && continue
  d=$T/aar-test/$(basename "$f" .aar); mkdir -p "$d"
  unzip -qo "$f" classes.jar -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d $T/test-classes 2>/dev/null
done
rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r \
  --auto-add-overlay --stable-ids $T/stable-ids.txt "${res_args[@]}" -R $T/flat/app.zip $([ -d src/main/assets ] && echo -A src/main/assets) \
  --extra-packages "$(IFS=:; echo "${packages[*]}"):com.garlevel.sg_news"
echo "android_resource_apk=$(cd $T && pwd)/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
