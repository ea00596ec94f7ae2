import sys, os, re, subprocess, xml.etree.ElementTree as ET
M2=os.path.expanduser('~/.m2/repository')
ns={'m':'http://maven.apache.org/POM/4.0.0'}
def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]',v)]
def clean(v):
    v=v.strip()
    m=re.match(r'^\[([^,\]]+)(,[^\]]*)?\]$',v)
    if m: return m.group(1)
    m=re.match(r'^[\[\(]([^,]*),',v)
    if m and m.group(1): return m.group(1)
    return v
roots=[l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
want={}  # ga -> version
for ga,v in roots: want[ga]=v
seen=set()
def pompath(ga,v):
    g,a=ga.split(':'); return f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def fetch(items):
    need=[(ga,v) for ga,v in items if not os.path.exists(pompath(ga,v))]
    if not need: return
    deps=''.join(f"<dependency><groupId>{ga.split(':')[0]}</groupId><artifactId>{ga.split(':')[1]}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for ga,v in need)
    os.makedirs('/tmp/res/p',exist_ok=True)
    open('/tmp/res/p/pom.xml','w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r=subprocess.run(['mvn','-q','-B','-f','/tmp/res/p/pom.xml','dependency:resolve','-Dmdep.failOnMissing=false'],capture_output=True,text=True)
    if r.returncode: print(r.stdout[-3000:],file=sys.stderr)
while True:
    todo=[(ga,v) for ga,v in want.items() if (ga,v) not in seen]
    if not todo: break
    fetch(todo)
    for ga,v in todo:
        seen.add((ga,v))
        p=pompath(ga,v)
        if not os.path.exists(p): print('MISSING',ga,v,file=sys.stderr); continue
        t=ET.parse(p).getroot()
        for d in t.findall('m:dependencies/m:dependency',ns):
            sc=d.findtext('m:scope',default='compile',namespaces=ns)
            if sc not in ('compile','runtime'): continue
            if d.findtext('m:optional',default='false',namespaces=ns)=='true': continue
            g=d.findtext('m:groupId',namespaces=ns); a=d.findtext('m:artifactId',namespaces=ns); dv=d.findtext('m:version',namespaces=ns)
            if not dv or '$' in dv or '$' in g: print('NOVER',ga,g,a,dv,file=sys.stderr); continue
            dga=f'{g}:{a}'; dv=clean(dv)
            if dga in want and vkey(want[dga])>=vkey(dv): continue
            want[dga]=dv
for ga in sorted(want):
    g,a=ga.split(':'); v=want[ga]
    d=f"{M2}/{g.replace('.','/')}/{a}/{v}/"
    t='aar' if os.path.exists(p:=pompath(ga,v)) and '<packaging>aar</packaging>' in open(p).read() else 'jar'
    print(ga,v,t)
