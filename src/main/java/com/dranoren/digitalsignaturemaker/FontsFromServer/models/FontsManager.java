package com.dranoren.digitalsignaturemaker.FontsFromServer.models;

import java.util.List;

/**
 * The font server's answer, read by Gson: {"error": "false", "response": {"fonts": [{"slug": ...}, ...]}}.
 */
public class FontsManager {
    public String error;
    public Response response;

    public static class Response {
        public List<Font> fonts;
    }

    @Override
    public String toString() {
        return "FontsManager{error=" + error + ", fonts=" + (response == null || response.fonts == null ? 0 : response.fonts.size()) + "}";
    }
}
