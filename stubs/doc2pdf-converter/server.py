#!/usr/bin/env python3
"""Stand-in for the office-to-PDF converter server that doc2pdf uploads to (Doc2PdfActivity,
Doc2PdfDownloadTask, DeleteFileRequest; Pdf2DocActivity for PDF to Word). It runs on this machine;
the app's string setting converter_base_url points at it.

  POST /api/converters/doc2pdf      multipart, part "document" (or "file"): the office file.
       -> {"code": "200", "error": false, "message": "", "response": {pdf_path, document_path,
           input_filename, output_filename, file_path}}
  GET  /files/<name>                the converted PDF (pdf_path points here)
  POST /api/converters/delete_file  form fields input_filename, output_filename, file_path,
       or a JSON body {path, file_path} (the URLs that the PDF-to-Word calls handed out)
  POST /api/converters/pdf2doc      multipart, part "file": the PDF -> {"status": "success", "path": url}
  POST /api/converters/pdf2doc/convert  JSON {path, output} -> {"status": "success", "data": url of
       the Word document, "message": ""}

The conversion itself is handed on to LibreOffice (Debian's libreoffice-writer-nogui, run
headless). usage: server.py [port] (default 8765).
"""
import email.parser, email.policy, json, os, shutil, subprocess, sys, tempfile, urllib.parse, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

WORK = tempfile.mkdtemp(prefix='doc2pdf-')


def soffice():
    return shutil.which('soffice') or shutil.which('libreoffice')


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, body, ctype='application/json'):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def failure(self, status, message):
        self.reply(status, {'code': str(status), 'error': True, 'message': message})

    def body(self):
        return self.rfile.read(int(self.headers.get('Content-Length') or 0))

    def do_POST(self):
        path = urllib.parse.urlparse(self.path).path
        if path == '/api/converters/doc2pdf':
            return self.convert()
        if path == '/api/converters/pdf2doc':
            return self.upload()
        if path == '/api/converters/pdf2doc/convert':
            return self.pdf2doc()
        if path == '/api/converters/delete_file':
            raw = self.body().decode()
            if self.headers.get('Content-Type', '').startswith('application/json'):
                fields = {key: [value] for key, value in json.loads(raw or '{}').items()}
            else:
                fields = urllib.parse.parse_qs(raw)
            for key in ('input_filename', 'output_filename', 'path', 'file_path'):
                for name in fields.get(key, []):
                    target = os.path.join(WORK, os.path.basename(name))
                    if os.path.isfile(target):
                        os.remove(target)
            return self.reply(200, {'code': '200', 'error': False, 'message': ''})
        self.failure(404, 'not found')

    def document_part(self):
        raw = b'Content-Type: ' + self.headers.get('Content-Type', '').encode() + b'\r\n\r\n' + self.body()
        message = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(raw)
        return next((p for p in message.iter_parts() if p.get_param('name', header='content-disposition') in ('document', 'file')), None)

    def upload(self):
        part = self.document_part()
        if part is None:
            return self.failure(400, 'no file part')
        name = uuid.uuid4().hex + '.pdf'
        with open(os.path.join(WORK, name), 'wb') as f:
            f.write(part.get_payload(decode=True))
        self.reply(200, {'status': 'success', 'path': 'http://%s/files/%s' % (self.headers.get('Host', 'localhost'), name)})

    def pdf2doc(self):
        request = json.loads(self.body().decode() or '{}')
        source = os.path.join(WORK, os.path.basename(urllib.parse.urlparse(request.get('path', '')).path))
        tool = soffice()
        if not os.path.isfile(source):
            return self.reply(404, {'status': 'error', 'data': '', 'message': 'no such upload'})
        if tool is None:
            return self.reply(500, {'status': 'error', 'data': '', 'message': 'LibreOffice is not installed'})
        run = subprocess.run([tool, '--headless', '--infilter=writer_pdf_import', '--convert-to', 'docx',
                              '--outdir', WORK, source], capture_output=True, timeout=300)
        output_name = os.path.splitext(os.path.basename(source))[0] + '.docx'
        if run.returncode != 0 or not os.path.isfile(os.path.join(WORK, output_name)):
            return self.reply(500, {'status': 'error', 'data': '', 'message': 'conversion failed'})
        self.reply(200, {'status': 'success', 'data': 'http://%s/files/%s' % (self.headers.get('Host', 'localhost'), output_name),
                         'message': ''})

    def convert(self):
        part = self.document_part()
        if part is None:
            return self.failure(400, 'no document part')
        original = os.path.basename(part.get_filename() or 'document')
        stem = uuid.uuid4().hex
        ext = os.path.splitext(original)[1] or '.docx'
        input_name = stem + ext
        with open(os.path.join(WORK, input_name), 'wb') as f:
            f.write(part.get_payload(decode=True))
        tool = soffice()
        if tool is None:
            return self.failure(500, 'LibreOffice is not installed')
        run = subprocess.run([tool, '--headless', '--convert-to', 'pdf', '--outdir', WORK,
                              os.path.join(WORK, input_name)], capture_output=True, timeout=300)
        output_name = stem + '.pdf'
        if run.returncode != 0 or not os.path.isfile(os.path.join(WORK, output_name)):
            return self.failure(500, 'conversion failed')
        base = 'http://%s' % self.headers.get('Host', 'localhost')
        self.reply(200, {'code': '200', 'error': False, 'message': '', 'response': {
            'pdf_path': base + '/files/' + output_name,
            'document_path': base + '/files/' + input_name,
            'input_filename': input_name,
            'output_filename': output_name,
            'file_path': os.path.splitext(original)[0] + '.pdf'}})

    def do_GET(self):
        path = urllib.parse.urlparse(self.path).path
        name = os.path.basename(path)
        target = os.path.join(WORK, name)
        if path.startswith('/files/') and os.path.isfile(target):
            with open(target, 'rb') as f:
                data = f.read()
            self.send_response(200)
            docx = 'application/vnd.openxmlformats-officedocument.wordprocessingml.document'
            self.send_header('Content-Type', docx if name.endswith('.docx') else 'application/pdf')
            self.send_header('Content-Disposition', 'attachment; filename=' + name)
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)
            return
        self.failure(404, 'not found')


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
