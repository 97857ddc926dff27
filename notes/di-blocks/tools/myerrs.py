import re,sys,os
sys.path.insert(0,'/work/build/di/tools')
log=open(sys.argv[1],errors='replace').read().splitlines()
excl=[l.strip() for l in open('/work/build/di-all/ktexcl.txt') if l.strip()]
S='/work/build/di-all/tree/src/main/java/'
exclcls=set()
for f in excl:
    p=S+f
    if os.path.exists(p):
        src=open(p,errors='replace').read()
        exclcls.update(re.findall(r'(?:class|interface|object)\s+(\w+)',src))
        exclcls.add(os.path.basename(f).split('.')[0])
pref=('app/di','app/inject','settings/')
out=[]
i=0
while i<len(log):
    m=re.match(r'\[ERROR\] /work/build/di-all/b/sources/(\S+?):\[(\d+),(\d+)\] (.*)',log[i])
    if m and m.group(1).startswith(pref):
        msg=m.group(4); j=i+1
        while j<len(log) and j<i+4 and not log[j].startswith('[ERROR] /'):
            s=log[j].replace('[ERROR]','').strip()
            if s.startswith(('symbol','location')): msg+=' | '+s
            j+=1
        sym=re.search(r'symbol:\s+(?:class|variable|method)\s+(\w+)',msg)
        pk=re.search(r'package ([\w.]+) does not exist',msg)
        casc = (sym and sym.group(1) in exclcls)
        if not casc: out.append((m.group(1),int(m.group(2)),msg))
    i+=1
for f,l,msg in sorted(set(out)): print(f,l,msg[:220])
