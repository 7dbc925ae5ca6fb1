#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go into target/classes, their
# res/ folders join ours in one aapt run, which writes R.java for our package and each library's.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
S=""; P=""
for f in $T/aar/*.aar; do
  n=$(basename "$f" .aar)
  if [ ! -d $T/aar-x/$n ]; then
    mkdir -p $T/aar-x/$n; (cd $T/aar-x/$n && jar xf "../../aar/$n.aar")
    [ -f $T/aar-x/$n/classes.jar ] && (cd $T/classes && jar xf ../aar-x/$n/classes.jar)
  fi
  if [ -d $T/aar-x/$n/res ] && [ -n "$(ls $T/aar-x/$n/res)" ]; then
    # Debian's aapt reads <item type="id" name=".."/>, not the newer <id name=".."/>
    sed -i 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' $T/aar-x/$n/res/values/*.xml 2>/dev/null || true
    S="$S -S $T/aar-x/$n/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-x/$n/AndroidManifest.xml | head -1)"
  fi
done
# keep the Kotlin module files: they index the libraries' top-level functions
find $T/classes/META-INF -type f ! -name '*.kotlin_module' -delete 2>/dev/null || true
# -M must name a file called AndroidManifest.xml; ids that the code uses as numbers are pinned in res/values/public.xml
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  --extra-packages "${P#:}" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
