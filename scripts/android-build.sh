#!/bin/bash
# Does for this Maven build what Android's Gradle plugin would: unpacks the AARs copied to target/libs into
# target/classes, makes R (for the app and every package whose R the code imports) and the resource apk
# Robolectric reads with Debian's aapt (seed databases included).
# $1: the stub server's port, when not the 8080 that res/values names (server_base_url and the pages it serves).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r $T/port-res
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes

unpack() { # library, class directory
    local lib=$1 out=$2 dir
    case $lib in
        *.jar) unzip -qo "$lib" -d "$out" ;;
        *.aar) dir=$T/aar/$(basename "$lib" .aar)
               unzip -qo "$lib" -d "$dir"
               if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out"; fi ;;
    esac
}
for lib in $T/libs/*; do unpack "$lib" $T/classes; done
for lib in $T/test-libs/*; do unpack "$lib" $T/test-classes; done
rm -f $T/classes/META-INF/*.SF $T/classes/META-INF/*.RSA $T/classes/META-INF/*.DSA
rm -rf $T/aar/monitor-* $T/aar/espresso-* $T/aar/tracing-1.1.0

# aapt1 refuses three forms that aapt2 takes
for dir in $T/aar/*/res; do
    [ -d "$dir" ] || continue
    find "$dir" -path '*/layout*/*.xml' -exec sed -i -E 's/"@id\/([A-Za-z0-9_]+)"/"@+id\/\1"/g' {} +
    find "$dir" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="\1"/g' {} +
done

packages=$(for m in $T/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"; done | sort -u)
# packages whose R the app's code imports: one resource set makes them all
packages="$packages $(grep -rhoE '^import ([a-z0-9_]+\.)*R(\.[a-z]+)?$' src/main/java \
    | sed -E 's/^import //; s/\.R(\.[a-z]+)?$//' | sort -u)"
packages=$(echo $packages | tr ' ' '\n' | grep -vx 'com.telvefen.asadi.dadvarzyar' | sort -u | tr '\n' ':')
port=()
res=()
if [ -n "${1:-}" ] && [ "$1" != 8080 ]; then
    mkdir -p $T/port-res/values
    grep -h 'http://127\.0\.0\.1:8080/' src/main/res/values/*.xml | sed "s/:8080\//:$1\//" \
        | { echo '<resources>'; cat; echo '</resources>'; } > $T/port-res/values/server.xml
    port=(-S $T/port-res)
fi
for dir in $T/aar/*/res; do [ -d "$dir" ] && res+=(-S "$dir"); done
# assets: the app's own, and the seed databases made from src/main/seed/*.sql
rm -rf $T/assets
mkdir -p $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
if compgen -G 'src/main/seed/*.sql' >/dev/null; then
    python3 scripts/make-seed-databases.py src/main/seed $T/assets/databases
fi
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${port[@]}" -S src/main/res "${res[@]}" -A $T/assets \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "${packages%:}"
