// Stand-in for the Cast SDK's connection of a media channel to its session (RemoteMediaClient's
// f6.f_2.e_2 is the one the project uses).
package cast.media;

public interface ChannelConnection {
}
