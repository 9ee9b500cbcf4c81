/*
 * Keeps one static volatile factory that threads share, plus a client stub that passes its channel
 * and options to its base.
 */
package rpc;

import os.e0_2;

public final class ServiceHolder {
   public static volatile e0_2<ServiceRequest, ServiceResponse> factory;

   public static final class ClientStub extends ws.a_2<ClientStub> {
      public ClientStub(os.b_2 channel, io.grpc.b_2 options) {
         super(channel, options);
      }
   }
}
