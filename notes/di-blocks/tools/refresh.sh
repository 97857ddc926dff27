#!/bin/bash
# refresh the probe tree from /work/main and assemble the full component into it (and into /work/build/di/full)
cd /work/build/di-all; rm -rf tree; mkdir tree
(cd /work/main && tar cf - --exclude=.git --exclude=target --exclude=notes .) | (cd tree && tar xf -)
cd /work/main/notes/di-blocks
python3 assemble.py base app prefs status data network upload sync notifications setupshared viewershared collshared setshared views workers appinject $(cat /work/build/di-all/targets.txt) -o /work/build/di/full/DaggerAppComponent.java
cp /work/build/di/full/DaggerAppComponent.java /work/build/di-all/tree/src/main/java/app/di/DaggerAppComponent.java
