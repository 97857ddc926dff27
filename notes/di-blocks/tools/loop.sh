#!/bin/bash
# whole-tree probe with the full component (not for landing): drops Kotlin files that fail, then shows javac errors
cd /work/build/di-all/tree
EXCL=/work/build/di-all/ktexcl.txt; touch $EXCL
BAD="zb/a_2.java app/pool/FactoryPools.java math/* app/core/OptionFactory.java coroutine/intrinsics/CoroutineSuspendBase.java coroutine/intrinsics/IntrinsicsKt.java app/exceptions/* app/random/* compat/exception/* app/rule/* app/recyclerview/anchor/* app/recycler2/RecyclerStateUtils.java crypto/AeadCipher.java app/util/DeletePermissions.kt crypto/FileEncryptor.java app/di2/ScreensModule.java app/di2/SubscriptionStateFactory.java app/di2/ProvideProcessingControllerFactory.java app/di2/BinderModule.java app/di2/BinderFactory.java app/di2/SettingsBinderFactory.java app/di2/ProvideDispatcherHelperFactory.java app/di2/ProvideDispatcherLookupFactory.java app/di2/MediaSyncModule.java app/di2/MediaSyncFactory.java app/di2/ThrottleModule.java app/di2/ThrottleFactory.java app/di2/ImageModule.java app/di2/ImageLoaderFactory2.java app/di/VolumeFoldersActivityInjector.java"
for i in $(seq 1 ${ITER:-6}); do
  EX="$(tr '\n' ' ' < $EXCL) $BAD"
  mvn -q -B -o -Dbuild.dir=/work/build/di-all/b -Dleftout.start=none -Dleftout.di=none -Dleftout.data=none -Dleftout.network=none -Dleftout.bindings=none -Dleftout.setup=none -Dleftout.viewer=none -Dleftout.collections=none -Dleftout.background=none -Dleftout.settings=none -Dleftout.editor=none "-Dleftout.lead=$EX" test-compile > /work/build/di-all/loop.txt 2>&1
  n=$(grep -oE 'sources/[^:]+\.kt' /work/build/di-all/loop.txt | sed 's|.*sources/||' | sort -u | wc -l)
  echo "iter $i: kotlin files with errors: $n"
  cp /work/build/di-all/loop.txt /work/build/di-all/loop.$i.txt
  if [ "$n" = "0" ]; then break; fi
  grep -oE 'sources/[^:]+\.kt' /work/build/di-all/loop.txt | sed 's|.*sources/||' | sort -u >> $EXCL
  sort -u -o $EXCL $EXCL
done
grep -c 'ERROR' /work/build/di-all/loop.txt
