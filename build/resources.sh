#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path, so this unpacks the AARs it copied to
# target/aars: their classes.jar and libs/*.jar go into target/classes, their res/ go to Debian's aapt, which
# makes R for the app and every library package and target/resources.ap_, the resource apk Robolectric loads.
# It also makes the certificate the content-host stand-in (stubs/host) serves for content-host.example.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
res=(-S src/main/res)
pkgs=()
for a in $T/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
    done
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
    # What aapt v1 and API 29's framework-res cannot read (shared/NOTES.md).
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
rm -rf $T/aars
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_

if [ ! -f $T/contenthost-trust.jks ]; then
    keytool -genkeypair -alias content-host -keyalg RSA -keysize 2048 -validity 3650 -keystore $T/contenthost.jks \
        -storepass changeit -keypass changeit -dname CN=content-host.example -ext SAN=dns:content-host.example
    keytool -exportcert -alias content-host -keystore $T/contenthost.jks -storepass changeit -file $T/contenthost.crt
    keytool -importcert -noprompt -alias content-host -file $T/contenthost.crt -keystore $T/contenthost-trust.jks -storepass changeit
fi
