import json,re
d=json.load(open('index.json'))
C=d['classes']; F=d['factories']
part={}
for l in open('/work/shared/parts.txt'):
    p,f=l.split(None,1); part['/work/main/'+f.strip()]=p
byType={}
for k,v in F.items(): byType.setdefault(v['type'].rstrip('?'),[]).append(k.split('.')[-1])
subs={v['target']:(k,v['factory']) for k,v in d['subs'].items()}
manual=['com.elmera.app.ui.main.photos.PhotoView','com.elmera.app.ui.main.albums.AlbumsView','com.elmera.app.ui.main.settings.SettingsView','com.elmera.app.ui.main.browse.BrowseView','com.elmera.app.ui.events.EventsView','com.elmera.app.ui.main.photos.users.UserMediaListFragment','com.elmera.app.ui.gallery.ContentImageLoader','com.elmera.app.utils.MonumentGlideModule','com.elmera.app.upload.auto.AutoUploadJobService']
targets=list(subs)+manual
for t in list(d['injectors'])+list(d['kfields']):
    if t not in targets and t in C: targets.append(t)
out=[]
for t in targets:
    s=t.split('.')[-1]
    p=part.get(C.get(t,''),'MISSING')
    out.append(f'// target {t} [{p}]' + (f' sub={subs[t][0].split(".")[-1]}.{subs[t][1]}' if t in subs else ''))
    out.append(f'    private void inject{s}({s} instance) {{')
    names=set()
    for cls,meth,dt,field in d['injectors'].get(t,[]):
        names.add(field)
        out.append(f'        {cls.split(".")[-1]}.{meth}(instance, ?); // {field}: {dt}  {byType.get(dt.rstrip("?"),[])}')
    for n,ty in d['kfields'].get(t,[]):
        if n in names: continue
        out.append(f'        instance.{n} = ?; // {ty}  {byType.get(ty.rstrip("?"),[])}')
    out.append('    }')
open('skel.txt','w').write('\n'.join(out)+'\n')
