#!/usr/bin/env python3
"""Prints (or writes into pom.xml with -w) the <leftout.di> list: all files of di's folders minus the ones in IN (file of paths)."""
import os, sys, re, glob
ROOT='/work/main/src/main/java'
os.chdir(ROOT)
ins=set(l.strip() for l in open(sys.argv[1]) if l.strip())
groups=[('app/di/[A-Z]*.java', sorted(glob.glob('app/di/[A-Z]*.java'))),
        ('app/di/ble/*', sorted(glob.glob('app/di/ble/*'))),
        (None, sorted(glob.glob('app/di/factory/*'))),
        ('app/di2/*', sorted(glob.glob('app/di2/*'))),
        ('app/inject/*', sorted(glob.glob('app/inject/*'))),
        ('settings/*', sorted(glob.glob('settings/*')))]
out=[]
for pat,fs in groups:
    left=[f for f in fs if f not in ins]
    if not left: continue
    if pat and len(left)==len(fs): out.append(pat)
    else: out.extend(left)
text='\n'.join('      '+x for x in out)
if '-w' in sys.argv:
    p='/work/main/pom.xml'; s=open(p).read()
    s2=re.sub(r'(<leftout\.di>\n).*?(\n    </leftout\.di>)', lambda m: m.group(1)+text+m.group(2), s, flags=re.S)
    assert s2.count('<leftout.di>')==1
    open(p+'.di.tmp','w').write(s2); os.replace(p+'.di.tmp',p)
elif '-p' in sys.argv:
    print(' '.join(out))
else:
    print(text)
