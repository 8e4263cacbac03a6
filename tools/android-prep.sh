#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin at generate-sources:
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes
#     for test-only AARs (both folders are laid anew, so no stale classes reach kapt);
#  2. copies the app's res/ and each AAR's res/, rewriting aapt2-only syntax for Debian's aapt (v1);
#  3. runs one `aapt package` against the framework resources of android-all 14, writing
#     target/android/resources.ap_ and R.txt;
#  4. writes R.java for the app package with every symbol, and for each library package (and the
#     app's own module packages) with that library's symbols under the app's ids.
set -euo pipefail
pkg=$1
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
out=$t/android
gen=$t/generated-sources/r
mkdir -p "$out"

# 1. AAR classes
rm -rf "$t/classes" "$t/test-classes" "$out/aar"
mkdir -p "$t/classes" "$t/test-classes" "$out/aar"
tr ':' '\n' < "$t/aar/main.list" | grep -v '^$' | sort -u > "$out/main.aars" || true
tr ':' '\n' < "$t/aar/all.list" | grep -v '^$' | sort -u > "$out/all.aars" || true
n=0
while read -r aar; do
  n=$((n + 1))
  d=$out/aar/$n
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if grep -qxF "$aar" "$out/main.aars"; then dest=$t/classes; else dest=$t/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null && true
  done
  echo "$aar" > "$d/.source"
done < "$out/all.aars"

# A stand-in in stubs/main replaces a served class of the same name: drop the served copy
if [ -d "$base/stubs/main" ]; then
  (cd "$base/stubs/main" && find . -name '*.java' -o -name '*.kt') | sed -E 's/\.(java|kt)$//' |
  while read -r c; do rm -f "$t/classes/$c.class" "$t/classes/$c"\$*.class; done
fi

# 2. resources, rewritten for aapt1
rm -rf "$out/res"
mkdir -p "$out/res"
resdirs=()
fix_res() { # $1 = source res folder, $2 = target folder
  cp -r "$1" "$2"
  rm -rf "$2"/*-v35 "$2"/*-v36 "$2"/*-v37
  if [ -d "$2/navigation" ]; then
    mkdir -p "$2/xml"
    for f in "$2"/navigation/*.xml; do cp "$f" "$2/xml/"; done
    basename -s .xml -a "$2"/navigation/*.xml >> "$out/navigation.names"
    rm -rf "$2/navigation"
  fi
  find "$2" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/$1/g;
    s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
    s/<dimen\s+name="([^"]+)">([\d.]+)%<\/dimen>/<item type="fraction" name="$1">$2%<\/item>/g;
    s/\@navigation\//\@xml\//g;
  '
  # references to the percent dimens now point at their fractions
  pct=$(grep -rhoP '<item type="fraction" name="\K[^"]+' "$2" | paste -sd'|' || true)
  [ -n "$pct" ] && find "$2" -name '*.xml' -print0 | xargs -0 -r perl -pi -e "s/\@dimen\/($pct)\b/\@fraction\/\$1/g"
  find "$2" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
  # <macro name="x">value</macro>: inline each reference, then drop the macros
  if grep -rlq '<macro' "$2" 2>/dev/null; then
    perl -e '
      my %m; my @files = @ARGV;
      for my $f (@files) { open my $h, "<", $f; local $/; my $s = <$h>;
        while ($s =~ /<macro\s+name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } }
      for my $f (@files) { open my $h, "<", $f; local $/; my $s = <$h>; close $h;
        my $o = $s; $s =~ s/\s*<macro\s+name="[^"]+">[^<]*<\/macro>//g;
        for (1..3) { $s =~ s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
        if ($s ne $o) { open $h, ">", $f; print $h $s } }
    ' $(find "$2" -name '*.xml')
  fi
  resdirs+=(-S "$2")
}
: > "$out/navigation.names"
[ -d "$base/src/main/res" ] && fix_res "$base/src/main/res" "$out/res/app"
: > "$out/libs.txt"
for d in "$out"/aar/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && fix_res "$d/res" "$out/res/$n"
  if [ -s "$d/R.txt" ]; then
    lib=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
    echo "$lib $d/R.txt" >> "$out/libs.txt"
  fi
done

# 3. aapt against android-all 14's framework resources
( cd "$out/framework" && rm -f ../framework.apk && jar cfM0 ../framework.apk resources.arsc AndroidManifest.xml )
mkdir -p "$out/assets" "$out/symbols" "$out/aapt-gen"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$out/assets/"
rm -f "$out/resources.ap_"
aapt package -f --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$out/framework.apk" "${resdirs[@]}" -A "$out/assets" -F "$out/resources.ap_" \
  --output-text-symbols "$out/symbols" -J "$out/aapt-gen" --custom-package "$pkg" > "$out/aapt.log" 2>&1 \
  || { cat "$out/aapt.log"; exit 1; }

# 4. R classes
rm -rf "$gen"
perl "$base/tools/write-r.pl" "$out/symbols/R.txt" "$gen" "$pkg" "$out/navigation.names" \
  "$out/libs.txt" com.evrimex.imageedit com.evrimex.stablediffusion com.dravorio.easyphotos
