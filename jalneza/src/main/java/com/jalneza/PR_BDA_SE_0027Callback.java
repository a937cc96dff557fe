/*
 * Server-side completion handler for an asynchronous PR_BDA_SE_0027 request: it turns the
 * handler's string result, or its exception, into a Thrift response frame. The constructor
 * captures the processing function, the frame buffer and the request's sequence id, and both
 * callbacks reuse them. onComplete wraps the string in a PR_BDA_SE_0027_result and sends it as a
 * REPLY. If that send fails with a non-transport exception, onComplete hands the exception to
 * onError, which reports it to the client as an EXCEPTION message.
 */
package com.jalneza;

class PR_BDA_SE_0027Callback implements org.apache.thrift.async.AsyncMethodCallback<String> { 
      public PR_BDA_SE_0027Callback(CoreSearcher.AsyncProcessor.PR_BDA_SE_0027 owner, org.apache.thrift.AsyncProcessFunction function, org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.owner = owner;
        this.function = function;
        this.frameBuffer = fb;
        // Each response must carry this seqid so the client can match it to its request.
        this.seqid = seqid;
      }
    
      public final CoreSearcher.AsyncProcessor.PR_BDA_SE_0027 owner;
      private final org.apache.thrift.AsyncProcessFunction function;
      private final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
      private final int seqid;
    
     public void onComplete(String o) {
        CoreSearcher.PR_BDA_SE_0027_result result = new CoreSearcher.PR_BDA_SE_0027_result();
        // A null string from the handler is stored as is in the success field.
        result.success = o;
        try {
          function.sendResponse(frameBuffer, result, org.apache.thrift.protocol.TMessageType.REPLY, seqid);
          return;
        } catch (org.apache.thrift.transport.TTransportException e) {
          CoreSearcher.AsyncProcessor._LOGGER.error("TTransportException writing to internal frame buffer", e);
          // When the transport itself fails, the only option is to drop the connection, because no
          // error reply could be written.
          frameBuffer.close();
        } catch (Exception e) {
          CoreSearcher.AsyncProcessor._LOGGER.error("Exception writing to internal frame buffer", e);
          // Other write failures are routed through onError so the client still gets an exception
          // message.
          onError(e);
        }
      }
    
      public void onError(Exception e) {
        byte msgType = org.apache.thrift.protocol.TMessageType.REPLY;
        org.apache.thrift.TSerializable msg;
        CoreSearcher.PR_BDA_SE_0027_result result = new CoreSearcher.PR_BDA_SE_0027_result();
        // A transport failure closes the frame buffer and returns without sending, because the
        // connection can no longer carry a reply.
        if (e instanceof org.apache.thrift.transport.TTransportException) {
          CoreSearcher.AsyncProcessor._LOGGER.error("TTransportException inside handler", e);
          frameBuffer.close();
          return;
        } else if (e instanceof org.apache.thrift.TApplicationException) {
          CoreSearcher.AsyncProcessor._LOGGER.error("TApplicationException inside handler", e);
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // An application exception is sent to the client unchanged as the payload of an
          // EXCEPTION message.
          msg = (org.apache.thrift.TApplicationException)e;
        } else {
          CoreSearcher.AsyncProcessor._LOGGER.error("Exception inside handler", e);
          msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
          // Any other exception is wrapped as an INTERNAL_ERROR application exception that carries
          // only the original message text.
          msg = new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
        }
        try {
          function.sendResponse(frameBuffer, msg, msgType, seqid);
          return;
        } catch (Exception ex) {
          CoreSearcher.AsyncProcessor._LOGGER.error("Exception writing to internal frame buffer", ex);
          // If even the error reply cannot be written, the frame buffer is closed and nothing more
          // is attempted.
          frameBuffer.close();
        }
      }
    }
