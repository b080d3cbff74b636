#!/usr/bin/env bash
# Makes the TLS key of the backend stand-in for the app's host names (stubs/hosts), and a trust
# store holding its certificate, which the app's JVM is given.
set -euo pipefail
key=target/stub-keystore.p12
trust=target/stub-truststore.p12
[ -f "$trust" ] && exit 0
mkdir -p target
names=$(grep -v '^#' stubs/hosts | sed -E 's/^[^ ]+ //; s/ +/,dns:/g; s/^/dns:/')
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
    -ext "SAN=$names" -keystore "$key" -storetype PKCS12 -storepass stubpass
keytool -exportcert -alias stub -keystore "$key" -storepass stubpass -file target/stub.cer
keytool -importcert -noprompt -alias stub -file target/stub.cer -keystore "$trust" -storetype PKCS12 -storepass stubpass
