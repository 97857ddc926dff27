#!/usr/bin/env python3
"""override.py FILELIST [PART=EXTRA...] -> prints -Dleftout.PART=... args (one per line) that take the
files in FILELIST (paths under src/main/java) out of every pom list; patterns covering none stay."""
import re,fnmatch,sys,os
pom=open('/work/main/pom.xml').read()
lists={m.group(1):m.group(2).split() for m in re.finditer(r'<leftout\.(\w+)>(.*?)</leftout\.\1>',pom,re.S)}
take=set(l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#'))
extra={}
for a in sys.argv[2:]:
    p,_,x=a.partition('='); extra.setdefault(p,[]).append(x)
allfiles=[]
for root in ('/work/main/src/main/java','/work/main/stubs'):
    for d,_,fs in os.walk(root):
        for f in fs:
            if f.endswith(('.java','.kt')): allfiles.append(os.path.relpath(os.path.join(d,f),root))
for p,pats in lists.items():
    if p=='lead' and 'lead' not in extra: pass
    new=[]
    changed=False
    for pat in pats:
        cov=[f for f in allfiles if fnmatch.fnmatchcase(f,pat)]
        if any(f in take for f in cov):
            changed=True
            new+= [f for f in cov if f not in take]
        else: new.append(pat)
    new+=extra.get(p,[])
    if changed or p in extra:
        print('-Dleftout.%s=%s'%(p,' '.join(new)))
