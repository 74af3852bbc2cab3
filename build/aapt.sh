#!/usr/bin/env bash
# Makes R (for jp.normenia.android, jp.normenia.android.ui and each library package) and the resources apk
# with Debian's aapt, from src/main/res and the res of every AAR that android-libs unpacked.
# usage: aapt.sh <app target dir> <project root>
set -euo pipefail
target=$1; root=$2
libs=$root/android-libs/target/aar
work=$target/aapt-res
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$target/tmp"

# aapt v1 cannot read parts of aapt2-era library res: copy each AAR's res and rewrite those parts.
macros=$work/macros.txt; : > "$macros"
for d in "$libs"/*/res; do
  grep -rhoP '<macro name="[^"]+">[^<]*</macro>' "$d"/values*/ 2>/dev/null >> "$macros" || true
done
args=()
for d in "$libs"/*/; do
  [ -d "$d/res" ] || continue
  name=$(basename "$d"); out=$work/$name
  cp -r "$d/res" "$out"
  # Debian's framework-res (API 29) lacks newer attributes: drop the -v30+ folders, keep the lStar index of
  # ColorStateListItem under its R field name as a local attribute, and drop style items that name the rest.
  find "$out" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$out" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<macro name="[^"]+">[^<]*<\/macro>//g;
    s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g;
    s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
    s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
    s/\s*<item name="android:(lStar|windowSplashScreen[A-Za-z]*|windowLayoutInDisplayCutoutMode_)"[^>]*>[^<]*<\/item>//g;'
  find "$out" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g; s/\s+android:lStar="[^"]*"//g'
  args+=(-S "$out")
done
# each @macro/ use is replaced by its value
if [ -s "$macros" ]; then
  perl -ne 'print "$1\t$2\n" if /<macro name="([^"]+)">([^<]*)<\/macro>/' "$macros" | sort -u > "$macros.tsv"
  grep -rl '@macro/' "$work" --include='*.xml' 2>/dev/null | while read -r f; do
    perl -i -e 'open(M,"<",$ARGV[0]); my %m; while(<M>){chomp; my($k,$v)=split /\t/,$_,2; $m{$k}=$v} shift @ARGV;
      while(<>){ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : $&/ge; print }' "$macros.tsv" "$f"
  done
fi

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${args[@]}" "${assets[@]}" \
  -J "$gen" -F "$target/resources.ap_"

# One R with non-final inner classes; every other package's R extends it, so ids are the same everywhere.
main=$gen/jp/normenia/android/R.java
perl -pi -e 's/public static final class/public static class/' "$main"
classes=$(grep -oP 'public static class \K\w+' "$main")
write_r() {
  local pkg=$1 dir=$gen/${1//.//}
  [ -f "$dir/R.java" ] && return 0
  mkdir -p "$dir"
  { echo "package $pkg;"; echo; echo "public final class R {"
    for c in $classes; do echo "    public static class $c extends jp.normenia.android.R.$c {}"; done
    echo "}"; } > "$dir/R.java"
}
write_r jp.normenia.android.ui
for m in "$libs"/*/AndroidManifest.xml; do
  pkg=$(grep -oP 'package="\K[^"]+' "$m" | head -1)
  [ -n "$pkg" ] && write_r "$pkg"
done

# Robolectric's binary resource mode reads this from the test class path.
cfg=$target/test-config/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=jp.normenia.android
PROPS
