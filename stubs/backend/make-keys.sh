#!/bin/sh
# Makes what points the app's HTTPS hosts at the backend stand-in (run by Maven at
# generate-test-resources): in DIR, a hosts file (-Djdk.net.hosts.file) mapping every name of
# stubs/backend/hosts.txt to IP, a keystore with a self-signed certificate for those names (the
# stand-in's), and truststore.p12 with that certificate (-Djavax.net.ssl.trustStore). Password:
# stand-in. The keys are made again when hosts.txt changes.
# Usage: make-keys.sh IP DIR
set -e
IP=$1
DIR=$2
HOSTS=$(dirname "$0")/hosts.txt
NAMES=$(grep -v '^#' "$HOSTS" | grep .)
mkdir -p "$DIR"

for name in $NAMES; do echo "$IP $name"; done > "$DIR/hosts"

if [ ! -f "$DIR/truststore.p12" ] || [ "$HOSTS" -nt "$DIR/truststore.p12" ]; then
  rm -f "$DIR/keystore" "$DIR/truststore.p12" "$DIR/stand-in.crt"
  SAN=$(for name in $NAMES; do printf 'dns:%s,' "$name"; done)
  keytool -genkeypair -noprompt -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=$(echo "$NAMES" | head -n 1), O=Herzrasen backend stand-in" -ext "SAN=${SAN%,}" \
    -storetype PKCS12 -keystore "$DIR/keystore" -storepass stand-in
  keytool -exportcert -rfc -alias stand-in -keystore "$DIR/keystore" -storepass stand-in -file "$DIR/stand-in.crt"
  keytool -importcert -noprompt -alias stand-in -file "$DIR/stand-in.crt" \
    -storetype PKCS12 -keystore "$DIR/truststore.p12" -storepass stand-in
fi
