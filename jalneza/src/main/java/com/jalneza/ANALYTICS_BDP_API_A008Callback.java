/*
 * Sends one asynchronous Thrift call's String result back through a nonblocking server. onComplete
 * fills the result struct with the value and writes a REPLY carrying the request's seqid. onError
 * maps handler failures to EXCEPTION messages and closes the frame buffer on transport errors. If
 * writing the success reply fails with a non-transport exception, onError receives it and makes
 * one final attempt at an error reply.
 */
package com.jalneza;

class ANALYTICS_BDP_API_A008Callback
    implements org.apache.thrift.async.AsyncMethodCallback<java.lang.String> {
  /**
   * Keeps one call's frame buffer and sequence id so the reply goes back on that connection under
   * the id the client sent.
   */
  ANALYTICS_BDP_API_A008Callback(coreAnalyticsApi.AsyncProcessor.ANALYTICS_BDP_API_A008 owner, org.apache.thrift.AsyncProcessFunction fcall, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.owner = owner;
    this.fcall = fcall;
    this.frameBuffer = fb;
    this.seqid = seqid;
  }
  public void onComplete(java.lang.String o) {
    coreAnalyticsApi.ANALYTICS_BDP_API_A008_result result = new coreAnalyticsApi.ANALYTICS_BDP_API_A008_result();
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
    // REPLY is replaced by EXCEPTION on each path that sends; transport errors return without
    // sending.
    byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
    org.apache.thrift.TSerializable msg;
    coreAnalyticsApi.ANALYTICS_BDP_API_A008_result result = new coreAnalyticsApi.ANALYTICS_BDP_API_A008_result();
    if (e instanceof org.apache.thrift.transport.TTransportException) {
      coreAnalyticsApi.AsyncProcessor._LOGGER.error("TTransportException inside handler", e);
      frameBuffer.close();
      return;
    } else if (e instanceof org.apache.thrift.TApplicationException) {
      coreAnalyticsApi.AsyncProcessor._LOGGER.error("TApplicationException inside handler", e);
      msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
      // The handler's TApplicationException is forwarded as is, keeping its type code and message
      // for the client.
      msg = (org.apache.thrift.TApplicationException)e;
    } else {
      coreAnalyticsApi.AsyncProcessor._LOGGER.error("Exception inside handler", e);
      msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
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
  private final coreAnalyticsApi.AsyncProcessor.ANALYTICS_BDP_API_A008 owner;
  private final org.apache.thrift.AsyncProcessFunction fcall;
  private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
  private final int seqid;
}
