// Stand-in for the remote parse script (_init_.js): share link -> share id -> the platform's reply -> video streams or images.
// Runs under Rhino in the app (VideoParsing.Parser); "api" is the app's bridge (VideoParsing.Api).
var PLATFORM_API = "https://platform.example/api/share?id=";
var PLATFORMS = [
    {source: "抖音", host: /(^|\.)(douyin|iesdouyin)\.com$/},
    {source: "快手", host: /(^|\.)(kuaishou|kwai|gifshow)\.com$/},
    {source: "小红书", host: /(^|\.)(xiaohongshu|xhslink)\.com$/},
    {source: "火山", host: /(^|\.)huoshan\.com$/}
];

function platformOf(host) {
    for (var i = 0; i < PLATFORMS.length; i++) {
        if (PLATFORMS[i].host.test(host)) return i;
    }
    return -1;
}

function parse(url, listener) {
    var m = /^https?:\/\/([^\/?#:]+)(?::\d+)?([^?#]*)/i.exec(url);
    var index = m ? platformOf(m[1].toLowerCase()) : -1;
    listener.onStart(index);
    var segments = m ? m[2].split("/") : [];
    var id = "";
    for (var i = segments.length - 1; i >= 0 && id == ""; i--) id = segments[i];
    if (index < 0 || !/^[A-Za-z0-9_-]+$/.test(id)) {
        listener.parseError("400", "不支持的链接: " + url);
        return;
    }
    var body = api.httpGet({url: PLATFORM_API + id, header: ["sign:" + api.encrypt(id)]});
    if (body == "") {
        listener.parseError("404", "作品不存在或已删除");
        return;
    }
    var item = JSON.parse(body);
    var source = PLATFORMS[index].source;
    if (item.images) {
        var images = [];
        for (var j = 0; j < item.images.length; j++) images.push(item.images[j].url);
        listener.parseSuccess(source, images, item.title);
        return;
    }
    var streams = [];
    for (var k = 0; k < item.streams.length; k++) {
        var s = item.streams[k];
        streams.push({quality: s.height, separate: s.audio ? 0 : 1, video: s.url});
    }
    streams.sort(function (a, b) { return b.quality - a.quality; });
    // the plain url: the best stream that carries its own audio
    var url2 = streams[0].video;
    for (var n = 0; n < streams.length; n++) {
        if (streams[n].separate == 0) { url2 = streams[n].video; break; }
    }
    listener.parseSuccess(source, url2, item.cover, item.title, JSON.stringify(streams));
}
