// Stand-in for Forge's NetworkEvent: only the message handler's context.
package net.minecraftforge.network;

public class NetworkEvent {
	public static class Context {
		public void enqueueWork(Runnable work) {
			// Runs at once; Forge queues it for the main thread.
			work.run();
		}

		public void setPacketHandled(boolean handled) {
		}
	}
}
