#!/usr/bin/env bash
# Stand-in for the app's audio server: serves a folder of "<dars name>.mp3" files over HTTP on
# this machine, at the address that res/values/arrays.xml's dars_urls names.
# Usage: bash stubs/audio_server.sh [folder]   (default: the current folder)
cd "${1:-.}" && exec python3 -m http.server 8765 --bind localhost
