#!/bin/sh
# Unpacks the AAR dependencies (classes into target/classes, res into the aapt run), generates R
# with Debian's aapt against framework-res.apk, and copies the sources that are in the build
# (all of src/main/java but R$id.java and build/excluded.txt) to target/src.
set -e
T=target
CP="$1"
mkdir -p $T/aar $T/classes $T/generated-sources/aapt $T/src
RES="-S src/main/res"
PKGS=""
for aar in $(tr ':' ' ' < $T/aars.txt); do
  n=$(basename "$aar" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    if unzip -p "$d/classes.jar" 2>/dev/null | grep -qa 'android/support/v[47]/' \
        && ! unzip -l "$d/classes.jar" | grep -q ' android/support/'; then
      # Built on the old support library: rewrite it to AndroidX first.
      java -cp "$CP" build/Jetify.java "$aar" "$T/aar/$n.jetified.aar"
      rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$T/aar/$n.jetified.aar" -d "$d"
    fi
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds a library's top-level functions through its .kotlin_module file.
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$d/res" ]; then
      # aapt v1 can't read some newer library resource syntax: rewrite it in the unpacked copy.
      rm -rf "$d"/res/*-v3[0-9]* "$d"/res/*-v[4-9][0-9]*
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      find "$d/res" -name '*.xml' ! -path '*values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    RES="$RES -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/aapt \
  --extra-packages "${PKGS#:}:com.yalantis.ucrop" -F $T/resources.ap_
rm -rf $T/src && mkdir -p $T/src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) ! -name 'R$id.java') \
  | sed 's#^\./##' | grep -vxF -f build/excluded.txt | while read -r f; do
    mkdir -p "$T/src/$(dirname "$f")"; cp "src/main/java/$f" "$T/src/$f"; done
