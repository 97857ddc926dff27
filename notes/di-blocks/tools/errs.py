import re,sys
log=open(sys.argv[1],errors='replace').read().splitlines()
filt=sys.argv[2]
out=set()
i=0
while i<len(log):
    l=log[i]
    m=re.match(r'\[ERROR\] (\S+?):\[(\d+),(\d+)\] (.*)',l)
    if m and filt in m.group(1):
        msg=m.group(4); j=i+1
        while j<len(log) and not log[j].startswith('[ERROR] /') and not log[j].startswith('[INFO]') and j<i+5:
            s=log[j].replace('[ERROR]','').strip()
            if s.startswith('symbol') or s.startswith('required') or s.startswith('found') or s.startswith('reason'): msg+=' | '+s
            j+=1
        out.add((int(m.group(2)),msg))
    i+=1
for ln,msg in sorted(out): print(ln,msg[:250])
