// Stand-in for the Cast SDK's connection of a media channel to its session
// (RemoteMediaClient.MediaChannelConnection is the one the project uses).
package cast.media;

public interface ChannelConnection {
}
