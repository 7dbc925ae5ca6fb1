#!/bin/sh
# The start command: runs the app as a user would, under Robolectric, against the backend stand-in.
# Usage: scripts/start.sh [--activity CLASS] [--extra key[:type]=value ...] [--set backendKey=value ...] [STEP ...]
#   CLASS   an activity of the manifest (full name, or .relative to com.alberia.bioscope); default: the TV launcher
#   type    bool, int, long, float, double or string (default)
#   STEP    a key (DPAD_UP, DPAD_DOWN, DPAD_LEFT, DPAD_RIGHT, DPAD_CENTER, ENTER, BACK, DEL, MENU, ...; NAME*N repeats),
#           text:CHARS (typed into the focused field), otp (types the code of the last SMS), wait:MS,
#           approve[:PHONE] (approves the pending device code on another device, as that user)
# After the launch and each step it prints the visible texts, the backend's log, and saves target/run/NN.png.
set -e
cd "$(dirname "$0")/.."
rm -rf target/run
mkdir -p target/run
: > target/run/args
for a in "$@"; do printf '%s\n' "$a" >> target/run/args; done
exec mvn -q -B test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false -Drun.args=target/run/args
