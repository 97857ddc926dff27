package app.net

object ServerUrl {

    @JvmStatic
    fun buildUrl(scheme: String, host: String, port: Int?, version: Int): String {
        val urlBuilder = UrlBuilder()
            .scheme(if (useLocalServer()) "http" else scheme)
            .host(host)
            .path("/v$version")
        // The local port 22222 takes priority over any port passed in.
        if (useLocalServer()) {
            urlBuilder.port(22222)
        } else if (port != null) {
            urlBuilder.port(port)
        }
        // The trailing slash follows the version segment, so the result always ends in
        // "/v<version>/".
        return urlBuilder.build().toString() + "/"

    }

    // When true, URLs use plain http on port 22222 instead of the given scheme and port
    private fun useLocalServer(): Boolean = false
}
