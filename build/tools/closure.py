import os,re,sys
import os as _o; src=_o.environ.get('SRC','/work/main/src/main/java')
files={}
bypkg={}
for root,_,fs in os.walk(src):
    for f in fs:
        p=os.path.join(root,f); rel=os.path.relpath(p,src)
        t=open(p,encoding='utf-8',errors='replace').read()
        m=re.search(r'^package\s+([\w.]+)',t,re.M); pk=m.group(1) if m else ''
        cls=os.path.splitext(f)[0]
        files[rel]=(pk,cls,t)
        bypkg.setdefault(pk,{})[cls]=rel
        if f.endswith('.kt'): bypkg[pk][cls+'Kt']=rel   # the facade class of the file's top-level functions
fq={f'{pk}.{c}':r for pk,cs in bypkg.items() for c,r in cs.items()}
def deps(rel):
    pk,c,t=files[rel]; out=set()
    for m in re.finditer(r'^import\s+(?:static\s+)?([\w.]+)',t,re.M):
        n=m.group(1)
        while n:
            if n in fq: out.add(fq[n]); break
            n=n.rpartition('.')[0]
    body=re.sub(r'^import.*$','',t,flags=re.M)
    toks=set(re.findall(r'\b[A-Z_a-z]\w*\b',body))
    for cl,r in bypkg.get(pk,{}).items():
        if cl in toks and r!=rel: out.add(r)
    for m in re.finditer(r'\b([A-Za-z_]\w*(?:\.\w+)+)',body):
        n=m.group(1)
        while '.' in n:
            if n in fq: out.add(fq[n]); break
            n=n.rpartition('.')[0]
    return out
seen=set(sys.argv[1:]); todo=list(seen)
while todo:
    r=todo.pop()
    for d in deps(r):
        if d not in seen: seen.add(d); todo.append(d)
for r in sorted(seen): print(r)
