#!/usr/bin/env python3
"""Stand-in for the font store that the text signature's font list asks (app.fonts.FontsRequest, sent by
app.receiver.MultiActionReceiver when the network is up; FontsAdapter/FontDownloadTask fetch the files).
It runs on this machine; the app's setting font_store_base_url points at it. Its fonts are the font files
that this machine has (under /usr/share/fonts, or the folders named after the port).

  POST /api/fonts    form fields results_per_page, current_page, order_by (asc/desc by file name), category_id;
       header "Authorization: Bearer <token>" (any token) -> {"error": "false", "message": "",
       "response": {"total": n, "current_page": p, "category_id": c, "fonts": [{"slug": file name, "name": ...}]}}
  GET  /public/fonts/downloads/<slug>   the font file (Content-Disposition names it)

usage: server.py [port] [font folder ...] (default 8766 /usr/share/fonts).
"""
import json, os, sys, urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DOWNLOADS = '/public/fonts/downloads/'


def machine_fonts(folders):
    fonts = {}
    for folder in folders:
        for root, _, names in os.walk(folder):
            for name in names:
                if name.lower().endswith(('.ttf', '.otf')) and name not in fonts:
                    fonts[name] = os.path.join(root, name)
    return fonts


class Handler(BaseHTTPRequestHandler):
    fonts = {}

    def reply(self, status, body, ctype='application/json', headers=()):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        for key, value in headers:
            self.send_header(key, value)
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        if urllib.parse.urlparse(self.path).path != '/api/fonts':
            return self.reply(404, {'error': 'true', 'message': 'not found'})
        if not self.headers.get('Authorization', '').startswith('Bearer '):
            return self.reply(401, {'error': 'true', 'message': 'no bearer token'})
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode()
        form = {key: values[0] for key, values in urllib.parse.parse_qs(raw).items()}
        try:
            per_page = int(form.get('results_per_page', '20'))
            page = int(form.get('current_page', '0'))
        except ValueError:
            return self.reply(400, {'error': 'true', 'message': 'bad paging'})
        slugs = sorted(self.fonts, reverse=form.get('order_by') == 'desc')
        shown = slugs[page * per_page:(page + 1) * per_page]
        self.reply(200, {'error': 'false', 'message': '', 'response': {
            'total': len(slugs), 'current_page': page, 'category_id': form.get('category_id'),
            'fonts': [{'slug': slug, 'name': os.path.splitext(slug)[0]} for slug in shown]}})

    def do_GET(self):
        path = urllib.parse.unquote(urllib.parse.urlparse(self.path).path)
        slug = path[len(DOWNLOADS):] if path.startswith(DOWNLOADS) else None
        if slug not in self.fonts:
            return self.reply(404, {'error': 'true', 'message': 'no such font'})
        with open(self.fonts[slug], 'rb') as f:
            data = f.read()
        self.reply(200, data, 'font/ttf' if slug.lower().endswith('.ttf') else 'font/otf',
                   [('Content-Disposition', 'attachment; filename=' + slug)])


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8766
    Handler.fonts = machine_fonts(sys.argv[2:] or ['/usr/share/fonts'])
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
