/*
 * Writes HTTP requests to the debug log in two forms: a readable summary of method, URL, body size
 * and headers, and an equivalent curl command between start and end markers. Authorization,
 * Proxy-Authorization and Cookie header values and every readable request body are replaced by a
 * mask, keeping only the body's byte count. Both forms go out under the tag given to the
 * constructor, and the response overload sends the response's request through the same path.
 */
package com.zenroro.b2b.client;

import com.zenroro.b2b.utils.AppLogger;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RequestLogger {

  final String TAG;
  public RequestLogger(String name){
    TAG=name;
  }

  /**
   * Logs the request behind this response through log(Request); tookMs is the elapsed time placed
   * beside the status code and URL.
   */
  public void log(Response response, long tookMs) throws IOException {
    //other things like original request, headers etc.
     log(response.request());

    ResponseBody responseBody = response.body();

    // OkHttp reports -1 when the body length is not known, which is shown as unknown-length.
    long contentLength = responseBody.contentLength();
    String bodySize =
            contentLength != -1 ? contentLength + "-byte" : "unknown-length";
    String responseToString="<-- " + response.code() + " " + response.message() + " "
            + response.request().url() + " (" + tookMs + "ms" + (", " + bodySize + " body") + ")";
    responseToString+= "\n";
  }

  public String log(Request request) throws IOException {

    Request anotherRequest = request;

    RequestBody requestBody = request.body();
    boolean hasRequestBody = requestBody != null;

    //preparing and  adding request headers and params to be printed finally

    String method;
    String requestToString;
    String curlCommandToString=">>>>CURL START>>>>\n curl -X ";
    String paramsString="";

    method = anotherRequest.method();
    requestToString="--> "+method+ " "+anotherRequest.url()+" ";
    if (hasRequestBody) {
      requestToString=requestToString+" ("+requestBody.contentLength()+"-byte body)";
    }
    requestToString=requestToString+"\n";
    curlCommandToString+=method+" "+anotherRequest.url();
    if (hasRequestBody) {
      // Content-Type and Content-Length are taken from the body object here, and the header loop
      // below skips those names so each appears only once.
      if (requestBody.contentType() != null) {
        requestToString=requestToString+"Content-Type: "+requestBody.contentType();
        requestToString=requestToString+"\n";

        curlCommandToString+=" -H 'Content-Type: "+requestBody.contentType()+"' ";

      }
      if (requestBody.contentLength() != -1) {
        requestToString=requestToString+"Content-Length: "+requestBody.contentLength();
        requestToString=requestToString+"\n";
      }
    }

    Headers headers = anotherRequest.headers();
    for (int i = 0, count = headers.size(); i < count; i++) {
      String name = headers.name(i);
      // Skip headers from the request body as they are explicitly logged above.
      if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
        // The name check ignores case, so "authorization" or "COOKIE" is masked too, in both the
        // summary and the curl command.
        String value = isCredentialHeader(name) ? "██" : headers.value(i);
        requestToString=requestToString+name+": "+value;
        requestToString=requestToString+"\n";
        curlCommandToString+=" -H '"+name+": "+value+"' ";
      }
    }

    if (!hasRequestBody) {
      requestToString=requestToString+"--> END "+method;
      requestToString=requestToString+"\n";

    } else if (bodyEncoded(anotherRequest.headers())) {
      requestToString=requestToString+"--> END "+method+ " (encoded body omitted)";
      requestToString=requestToString+"\n";

    } else {
      Buffer buffer = new Buffer();
      // Writing into an in-memory Buffer gives the real byte count even when contentLength()
      // returned -1.
      requestBody.writeTo(buffer);

      // The body may hold credentials, so it is masked in both the text and the curl command, and
      // only its size is shown.
      paramsString= "██ ("+buffer.size()+" bytes)";

      requestToString=requestToString+"\n";
      requestToString=requestToString+""+paramsString;
      requestToString=requestToString+"\n";

      requestToString=requestToString+"--> END "+method+ " ("+requestBody.contentLength()+"-byte body)";

      curlCommandToString+=" -d '"+paramsString+"' ";

    }
    requestToString=requestToString+"\n";
    AppLogger.debug(TAG, requestToString);

    curlCommandToString+="\n<<<<CURL END<<<<";
    AppLogger.debug(TAG,curlCommandToString);
    // Returns the summary text without the curl command, so callers can reuse it.
    return requestToString;
  }

  private static boolean isCredentialHeader(String name) {
    return "Authorization".equalsIgnoreCase(name)
            || "Proxy-Authorization".equalsIgnoreCase(name)
            || "Cookie".equalsIgnoreCase(name);
  }

  private static boolean bodyEncoded(Headers headers) {
    String contentEncoding = headers.get("Content-Encoding");
    // A missing header counts as not encoded, and the comparison ignores case, so "IDENTITY" is
    // also treated as plain.
    return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
  }


}
