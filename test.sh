#!/usr/bin/env bash
# Builds the plugin and checks each job through the stand-in proxy.
mvn -q package dependency:build-classpath -Dmdep.outputFile=target/cp >&2 && echo >&2 || exit 1
rm -rf target/JadProxyJoin
passed=0; failed=0

# check "LINE -> RESULT"...: one run of the stand-in
check(){
    got=$(java -cp "$(cat target/cp)" stubs/StandInProxy.java "${@%% -> *}" 2>/dev/null)
    if [ "$got" = "$(printf '%s\n' "$@")" ]; then passed=$((passed + 1)); else failed=$((failed + 1)); printf 'FAIL, got:\n%s\n' "$got"; fi
}

check "connect Alice -> ChangeMe-Alice-addPlayer" "chat Alice /spawn -> cancelled" "chat Alice hello -> sent to the server"
check "connect Alice -> ChangeMe-Alice-addPlayer" "connect Alice -> ChangeMe-Alice-addPlayer" \
    "message server ChangeMe-Alice-verifyPlayer -> " "chat Alice /spawn -> sent to the server"
check "connect Alice -> ChangeMe-Alice-addPlayer" \
    "message server Wrong-Alice-verifyPlayer -> JadProxyJoin >> Apparently, someone tried to join, but they missed password!" \
    "message Alice ChangeMe-Alice-verifyPlayer -> forwarded" "message server ChangeMe-Alice -> " "chat Alice /spawn -> cancelled"
check "chat Bob /jadproxyjoin -> run by the proxy"
# an admin's edited config.yml is kept
echo "key: Secret" > target/JadProxyJoin/config.yml
check "connect Alice -> Secret-Alice-addPlayer"
rm -r target/JadProxyJoin

echo "$passed passed, $failed failed"
[ "$failed" -eq 0 ]
