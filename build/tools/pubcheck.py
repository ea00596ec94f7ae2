import re,collections,sys
s=open(sys.argv[1] if len(sys.argv)>1 else 'src/main/res/values/public.xml').read()
e=re.findall(r'<public\s+type="([^"]+)"\s+name="([^"]+)"\s+id="([^"]+)"',s)
byid=collections.defaultdict(set); byname=collections.defaultdict(set)
for t,n,i in e: byid[(t,i.lower())].add(n); byname[(t,n)].add(i.lower())
for k,v in byid.items():
    if len(v)>1: print('SAME ID',k,sorted(v))
for k,v in byname.items():
    if len(v)>1: print('SAME NAME',k,sorted(v))
