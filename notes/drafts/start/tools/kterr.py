import re,sys,collections
parts={}
for l in open('/work/shared/parts.txt'):
    p,f=l.split(None,1); parts[f.strip().replace('src/main/java/','')]=p
seen=set(); byp=collections.defaultdict(lambda: collections.defaultdict(list))
for l in open(sys.argv[1],errors='replace'):
    m=re.search(r'(?:sources/)(\S+?\.(?:kt|java))(?::(\d+):(\d+)|:\[(\d+),(\d+)\]) (.*)',l)
    if m and l not in seen:
        seen.add(l); f=m.group(1)
        byp[parts.get(f,'new?')][f].append((m.group(2) or m.group(4))+': '+m.group(6).strip())
want=sys.argv[2:] 
for p,d in sorted(byp.items(), key=lambda x:-sum(len(v) for v in x[1].values())):
    print('== %s: %d errors in %d files'%(p,sum(len(v) for v in d.values()),len(d)))
    for f,v in d.items():
        print('   %3d %s'%(len(v),f))
        if p in want or f in want:
            for e in v: print('         '+e[:230])
