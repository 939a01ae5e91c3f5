#!/bin/bash
# Android resources and AAR classes for a Maven build, run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin has copied every <type>aar</type> dependency to $T/aar/<groupId>.<artifactId>.aar .
#  1. unpacks each AAR and its classes.jar (and libs/*.jar) into $T/classes, which is on the compile and test class path;
#  2. runs Debian's aapt (v1, API 29 framework) on src/main/res + every AAR's res: R.java for the app package,
#     and the resources packed into $T/resources.ap_ (src/test/resources/com/android/tools/test_config.properties
#     tells Robolectric where that is);
#  3. gives every AAR package an R whose nested classes extend the app's (R.attr extends <app>.R.attr, ...):
#     library bytecode reads R fields with getstatic, which the JVM resolves in the superclass; this is what
#     aapt --extra-packages does, without a 3 MB copy of R.java per library; compiles them into $T/classes.
# usage: android-res.sh <project.basedir> <project.build.directory> [more:packages:needing:an:R]
set -euo pipefail
B=$1 T=$2 more=${3:-}
AAR=$T/aar GEN=$T/generated-sources/r RES=$T/aar-res
mkdir -p "$T/classes"
for a in "$AAR"/*.aar; do
  rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
done
for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
done
# copies of the app's and the libraries' res, made acceptable to aapt v1 by fix-res.py; the app's come first (wins)
rm -rf "$RES" "$GEN"; mkdir -p "$RES" "$GEN"
cp -r "$B/src/main/res" "$RES/_app"
args=(-S "$RES/_app") pkgs=(${more//:/ })
for d in "$AAR"/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  # ExoPlayer 2's UI and its successor media3-ui define the same resources (attrs with other formats): media3's serve
  # both; of ExoPlayer 2's, only the files media3 lacks are taken (drawables such as exo_controls_repeat_all)
  if [ "$n" = com.google.android.exoplayer.exoplayer-ui ]; then
    python3 - "$d/res" "$AAR/androidx.media3.media3-ui/res" "$RES/$n" <<'PY'
import glob, os, sys, xml.etree.ElementTree as ET
src, media3, out = sys.argv[1:]
have = {e.get('name') for f in glob.glob(media3 + '/values*/*.xml') for e in ET.parse(f).getroot()}
for f in glob.glob(src + '/values*/*.xml'):
    root = ET.parse(f).getroot()
    keep = [e for e in root if e.tag not in ('attr', 'declare-styleable') and e.get('name') not in have]
    if keep:
        os.makedirs(os.path.join(out, os.path.basename(os.path.dirname(f))), exist_ok=True)
        new = ET.Element('resources'); new.extend(keep)
        ET.ElementTree(new).write(os.path.join(out, os.path.basename(os.path.dirname(f)), os.path.basename(f)), encoding='utf-8', xml_declaration=True)
PY
    for f in "$d"/res/*/*; do
      case "$f" in */values*) continue;; esac
      rel=${f#"$d"/res/}
      ls "$AAR"/androidx.media3.media3-ui/res/*/"$(basename "${rel%.*}")".* >/dev/null 2>&1 && continue
      mkdir -p "$RES/$n/$(dirname "$rel")"; cp "$f" "$RES/$n/$rel"
    done
    [ -d "$RES/$n" ] && args+=(-S "$RES/$n")
    continue
  fi
  cp -r "$d/res" "$RES/$n"
  args+=(-S "$RES/$n")
done
python3 "$B/tools/fix-res.py" /usr/share/android-framework-res/framework-res.apk "$RES"/*
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" "${assets[@]}" -J "$GEN" -F "$T/resources.ap_"
R=$GEN/${app//.//}/R.java
sed -i 's/public static final class/public static class/' "$R"
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vxe "$app" -e ''); do
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p; public final class R {"
    sed -n 's/^ *public static class \([a-z_]*\) {.*/  public static final class \1 extends '"$app"'.R.\1 {}/p' "$R"
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
javac -nowarn -d "$T/classes" $(find "$GEN" -name R.java)
# the whole class path (library jars + target/classes), for tools/check.sh and tools/compile-set.py
echo "$(cat "$T/jars.txt"):$T/classes" > "$T/cp.txt"
