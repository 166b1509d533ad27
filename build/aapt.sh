#!/usr/bin/env bash
# Compile the app's res/ plus every AAR's res/ with Debian's aapt (Android 10, aapt1) against
# Debian's framework-res.apk (API 29); generate R.java, a resource APK and Robolectric's
# com/android/tools/test_config.properties.
#
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every
# AAR (direct and transitive) to $TARGET/aar/main-files/ and the test-only ones to
# $TARGET/aar/test-files/ (see pom.xml).
#
# Environment (set by the pom):
#   BASEDIR, TARGET, APP_PACKAGE
#   CHECKED_IN_R_PACKAGES  space separated packages whose R.java is checked in under src/main/java:
#                          compiled as they are; aapt does not generate those packages; their
#                          non-attr ids are pinned with public.xml
#   FRAMEWORK_RES          default /usr/share/android-framework-res/framework-res.apk
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
CHECKED_IN_R_PACKAGES="${CHECKED_IN_R_PACKAGES:-}"

AAPT="${AAPT:-aapt}"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
AARS="$TARGET/aar/main"
WORK="$TARGET/aapt"
GEN="$TARGET/generated-sources/aapt"
TEST_RES="$TARGET/generated-test-resources/aapt"
rm -rf "$WORK" "$GEN" "$TEST_RES"
mkdir -p "$WORK/pinned-res/values" "$WORK/ids-res/values" "$GEN" "$TEST_RES/com/android/tools"

# --- 0. Jetify the pre-AndroidX AARs (the pom copies them and Jetifier to $TARGET/jetifier/):
#        their support-library references become androidx ones; the results join the main AARs.
JET="$TARGET/jetifier"
if [ -d "$JET/in" ]; then
  args=()
  for f in "$JET/in"/*.aar; do args+=("$f" "$TARGET/aar/main-files/$(basename "$f")"); done
  java -cp "$JET/lib/*" "$BASEDIR/build/Jetify.java" "${args[@]}"
fi

# --- 1. Unpack each AAR into its own dir $TARGET/aar/{main,test}/<artifactId>/
#        (maven-dependency-plugin's unpack goals have no archiver for the 'aar' type).
unpack() { # $1 = .aar, $2 = dest dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
for scope in main test; do
  rm -rf "${TARGET:?}/aar/$scope"
  mkdir -p "$TARGET/aar/$scope"
  for f in "$TARGET/aar/$scope-files"/*.aar; do
    [ -e "$f" ] || continue
    unpack "$f" "$TARGET/aar/$scope/$(basename "$f" .aar)"
  done
done

# --- 2. Normalize AAR values XML that aapt2 accepts and aapt1 rejects (same meaning):
#   <id name="x"/>                      -> <item type="id" name="x"/>   (lifecycle 2.3, savedstate 1.1)
#   <attr format=".." name="android:x"  -> <attr name="android:x"      (constraintlayout 2.x redeclares
#                                                                       a framework attr's format)
#   <dimen name="x">30%</dimen>         -> <item type="dimen" format="fraction" ..>  (material >= 1.5)
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'

# --- 3. Resource dirs. aapt1: the FIRST -S wins when two define the same resource, so the
#        app's res/ comes before the libraries'. Libraries: sorted by artifactId.
S_ARGS=(-S "$WORK/pinned-res")
[ -d "$APP_RES" ] && S_ARGS+=(-S "$APP_RES")
PKGS=()
for d in $(ls -d "$AARS"/*/ 2>/dev/null | sort); do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
  fi
done

# --- 4. aapt1 resolves @id/x only when x is declared before use; aapt2 allows forward
#        references (material 1.4's time picker layouts). Declare every @+id up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$APP_RES" "$AARS"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$WORK/ids-res/values/aapt1_forward_ids.xml"
S_ARGS+=(-S "$WORK/ids-res")

# --- 5. Library packages that get an R class (aapt1 --extra-packages: each gets all symbols):
#        those with res/ and a non-empty R.txt, plus every package whose R the AAR classes name.
if command -v unzip >/dev/null; then
  for j in "$AARS"/*/classes.jar; do [ -e "$j" ] && unzip -p "$j"; done \
    | grep -aoE '[a-z][A-Za-z0-9_]*(/[A-Za-z0-9_]+)+/R[$][a-z]+' | sed -E 's#/R[$][a-z]+$##; s#/#.#g' | sort -u > "$WORK/r-refs.txt"
  while read -r p; do PKGS+=("$p"); done < "$WORK/r-refs.txt"
fi
SKIP=" $APP_PACKAGE $CHECKED_IN_R_PACKAGES "
EXTRA_PACKAGES=$(for p in "${PKGS[@]}"; do case "$SKIP" in *" $p "*) ;; *) echo "$p" ;; esac; done | sort -u | paste -sd: -)

# --- 6. Pin the ids that the checked-in R.java files name with a public.xml.
#        aapt1 always makes attr type 0x01 (a <public type="attr"> with another type id aborts it:
#        "First type is not attr!"), so attr ids (and with them the styleable arrays) can NOT be
#        pinned; color/dimen/id/style/... can.
echo '<resources>' > "$WORK/pinned-res/values/public.xml"
if [ -n "$CHECKED_IN_R_PACKAGES" ]; then
  # R.java names have '_' where style names have '.', e.g. Base_CardView = Base.CardView
  grep -rhoE '<style name="[^"]*\.[^"]*"' "$AARS"/*/res/values*/ "$APP_RES"/values*/ 2>/dev/null \
    | sed -E 's/<style name="([^"]*)"/\1/' | sort -u \
    | awk '{ k = $0; gsub(/\./, "_", k); print k, $0 }' > "$WORK/dotted-names.txt"
  for c in $CHECKED_IN_R_PACKAGES; do
    f="$BASEDIR/src/main/java/${c//.//}/R.java"
    [ -f "$f" ] || { echo "checked-in $f not found" >&2; exit 1; }
    # lines:  public static final class color {   /   public static final int name = 0x7f060036;
    awk 'NR == FNR { dotted[$1] = $2; next }
         /static final class [a-z]+/ { for (i = 1; i <= NF; i++) if ($i == "class") t = $(i+1); next }
         t != "styleable" && t != "attr" && /static final int [A-Za-z0-9_]+ *= *0x/ {
           for (i = 1; i <= NF; i++) if ($i == "int") { n = $(i+1); sub(/=.*/, "", n) }
           if (t == "style" && (n in dotted)) n = dotted[n]
           v = $0; sub(/.*= */, "", v); sub(/;.*/, "", v)
           printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, v }' "$WORK/dotted-names.txt" "$f"
  done | sort -u >> "$WORK/pinned-res/values/public.xml"
fi
echo '</resources>' >> "$WORK/pinned-res/values/public.xml"

# --- 7. aapt package: R.java for the app and the library packages, plus the resource APK.
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA_ARGS=()
[ -n "$EXTRA_PACKAGES" ] && EXTRA_ARGS=(--extra-packages "$EXTRA_PACKAGES")
"$AAPT" package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${S_ARGS[@]}" \
  ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"} \
  -J "$GEN" \
  ${EXTRA_ARGS[@]+"${EXTRA_ARGS[@]}"} \
  --output-text-symbols "$WORK" \
  -F "$WORK/resources.ap_"

# --- 8. Tell Robolectric where the binary resources are. RobolectricTestRunner reads
#        /com/android/tools/test_config.properties from the test class path (pom: build-helper
#        add-test-resource). 4.18.1's DefaultManifestFactory reads these three keys; assets
#        travel inside the resource APK (aapt -A).
cat > "$TEST_RES/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$WORK/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PACKAGE
EOF
n_extra=$(echo "$EXTRA_PACKAGES" | tr ':' '\n' | grep -c . || true)
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs; R.java for $APP_PACKAGE + $n_extra library packages; checked-in R kept: $CHECKED_IN_R_PACKAGES"
