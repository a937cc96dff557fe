/*
 * Sends the String result of one asynchronous Thrift call back through a nonblocking server.
 * onComplete puts the value in the method's result struct and writes it as a REPLY tagged with the
 * request's seqid. onError sends handler failures as EXCEPTION messages or, for transport errors,
 * closes the frame buffer. A non-transport exception while writing the success reply is routed to
 * onError, giving one more try with an error reply.
 */
package com.jalneza;

class ANALYTICS_BDP_API_A007Callback
    implements org.apache.thrift.async.AsyncMethodCallback<java.lang.String> {
  /**
   * Each instance answers exactly one request; the seqid lets the client match this response to
   * its call.
   */
  ANALYTICS_BDP_API_A007Callback(coreAnalyticsApi.AsyncProcessor.ANALYTICS_BDP_API_A007 owner, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.owner = owner;
    this.fcall = fcall;
    this.frameBuffer = fb;
    this.seqid = seqid;
  }
  public void onComplete(java.lang.String o) {
    coreAnalyticsApi.ANALYTICS_BDP_API_A007_result result = new coreAnalyticsApi.ANALYTICS_BDP_API_A007_result();
    result.success = o;
    try {
      fcall.sendResponse(frameBuffer,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
      return;
    } catch (org.apache.thrift.transport.TTransportException e) {
      coreAnalyticsApi.AsyncProcessor._LOGGER.error("TTransportException writing to internal frame buffer", e);
      frameBuffer.close();
      return;
    } catch (java.lang.Exception e) {
      coreAnalyticsApi.AsyncProcessor._LOGGER.error("Exception writing to internal frame buffer", e);
      onError(e);
    }
  }
  public void onError(java.lang.Exception e) {
    // Starts as REPLY but becomes EXCEPTION on every path that reaches the send; transport errors
    // return first.
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TSerializable msg;
    coreAnalyticsApi.ANALYTICS_BDP_API_A007_result result = new coreAnalyticsApi.ANALYTICS_BDP_API_A007_result();
    if (e instanceof org.apache.thrift.transport.TTransportException) {
      coreAnalyticsApi.AsyncProcessor._LOGGER.error("TTransportException inside handler", e);
      frameBuffer.close();
      return;
    } else if (e instanceof org.apache.thrift.TApplicationException) {
      coreAnalyticsApi.AsyncProcessor._LOGGER.error("TApplicationException inside handler", e);
      msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
      msg = (org.apache.thrift.TApplicationException)e;
    } else {
      coreAnalyticsApi.AsyncProcessor._LOGGER.error("Exception inside handler", e);
      msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
      // Any other exception is wrapped as INTERNAL_ERROR with only its message, not its type or
      // stack trace.
      msg = new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
    }
    try {
      fcall.sendResponse(frameBuffer,msg,msgType,seqid);
      return;
    } catch (java.lang.Exception ex) {
      coreAnalyticsApi.AsyncProcessor._LOGGER.error("Exception writing to internal frame buffer", ex);
      frameBuffer.close();
      return;
    }
  }
  private final coreAnalyticsApi.AsyncProcessor.ANALYTICS_BDP_API_A007 owner;
  private final org.apache.thrift.AsyncProcessFunction fcall;
  private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
  private final int seqid;
}
