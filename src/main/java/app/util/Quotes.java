package app.util;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * Fixed sets of display quotes grouped into ten categories, each held in a public static list.
 * Every string is stored with its own typographic quotation marks, so a view that wraps the text
 * in quotes again will show them twice. The literals use curly quotes, dashes and accented
 * letters, so this file must be compiled as UTF-8 or that text will be garbled.
 */
public final class Quotes {
    public static final Quotes INSTANCE = null;
    /**
     * These fields are public, static and not final. Any code can replace a list or add and remove
     * entries, and every later reader in the same process sees that change. They are declared
     * without a value, but the static block below assigns all ten when the class is first
     * initialized, so outside code never reads them as null.
     */
    public static ArrayList<String> humorQuotes;
    public static ArrayList<String> inspirationQuotes;
    public static ArrayList<String> successQuotes;
    public static ArrayList<String> loveQuotes;
    public static ArrayList<String> intelligenceQuotes;
    public static ArrayList<String> encouragementQuotes;
    public static ArrayList<String> strengthQuotes;
    public static ArrayList<String> artQuotes;
    public static ArrayList<String> sadnessQuotes;
    public static ArrayList<String> businessQuotes;

    static {
        // 24 entries, so valid indices run from 0 to 23. A random pick should be bounded by size()
        // rather than a hard-coded count, so that adding or removing a literal here cannot push an
        // index out of range.
        humorQuotes = CollectionsKt.arrayListOf(new String[]{"“I know I’m a handful but that’s why you got two hands.”",
                "“Failure is the condiment that gives success its flavor.”",
                "“If you think you are too small to be effective, you have never been in the dark with a mosquito.”",
                "“Taking naps sounds so childish. I prefer to call them horizontal life pauses.”",
                "“I walk around like everything’s fine, but deep down, inside my shoe, my sock is sliding off.”",
                "“If we’re not meant to have midnight snacks, why is there a light in the fridge?”",
                "“The best thing about the future is that it comes one day at a time.”",
                "“I’m not good at the advice. Can I interest you in a sarcastic comment?”",
                "“My ability to turn good news into anxiety is rivaled only by my ability to turn anxiety into chin acne.”",
                "“So it turns out that being an adult is really just Googling how to do stuff.”",
                "“It’s okay to look at the past and the future. Just don’t stare.”",
                "“Always remember that you are unique – just like everybody else.”",
                "“People say nothing is impossible, but I do nothing every day.”",
                "“I like to think of myself less like ‘an adult’ and more like a ‘former fetus.’”",
                "“I always wanted to be somebody, but now I realize I should have been more specific.”",
                "“Every day in high school, I was looking for the snack, not knowing that I was the snack after all.”",
                "“Turned all my Ls into lessons.”",
                "“The roof is not my son, but I will raise it.”",
                "“Welp, glad that’s over.”",
                "“Goodbye, everyone! I’ll remember you all in therapy.”",
                "“The bell doesn’t dismiss you.”",
                "“The only time I set the bar low is for limbo”",
                "“Pain is temporary, GPA is forever”",
                "“You’re doing amazing, sweetie!”"});
        // 26 entries. Many of them end with a space after the closing mark, so "“Worry is a misuse
        // of imagination.” " is one character longer than the same text without it. Equality
        // checks, de-duplication or length limits should trim first.
        inspirationQuotes = CollectionsKt.arrayListOf(new String[]{"“You can get everything in life you want if you will just help enough other people get they want.”",
                "“Inspiration does exist, but it must find you working.”",
                "“Don't settle for average. Bring your best to the moment. Then, whether it fails or succeeds, at least you know you gave all you had.”",
                "“Show up, show up, show up, and after a while the muse shows up, too.”",
                "“Don't bunt. Aim out of the ballpark. Aim for the company of immortals.”",
                "“I have stood on a mountain of no’s for one yes.”",
                "“If you believe something needs to exist, if it's something you want to use yourself, don't let anyone ever stop you from doing it.”",
                "“The best way out is always through.” ",
                "“If there is no struggle, there is no progress.” ",
                "“Courage is like a muscle. We strengthen it by use.” ",
                "“Develop success from failures. Discouragement and failure are two of the surest stepping stones to success.” ",
                "“Relentlessly prune bullshit, don't wait to do things that matter, and savor the time you have. That's you do when life is short.” ",
                "“More is lost by indecision than wrong decision.” ",
                "“If the highest aim of a captain were to preserve his ship, he would keep it in port forever.” ",
                "“You can be the ripest, juiciest peach in the world, and there's still going to be somebody who hates peaches.” ",
                "“Keep a little fire burning; however small, however hidden.” ",
                "“The only way of discovering the limits of the possible is to venture a little way past them into the impossible.” ",
                "“Worry is a misuse of imagination.” ",
                "“Courage is the most important of all the virtues because without courage, you can't practice any other virtue consistently.” ",
                "“I never look back, darling. It distracts from the now.” ",
                "“A year from now you will wish you had started today.” ",
                "“The reason we struggle with insecurity is because we compare our behind-the-scenes with everyone else’s highlight reel.” ",
                "“Somewhere, something incredible is waiting to be known.” ",
                "“Don’t worry about failure; you only have to be right once.” ",
                "“You carry the passport to your own happiness.” ",
                "“Never let success get to your head and never let failure get to your heart.” "});
        // 16 entries. Several of these also end with a trailing space, and one uses a horizontal
        // bar character inside the text, so width measurement should be done on the rendered
        // string rather than on an ASCII assumption.
        successQuotes = CollectionsKt.arrayListOf(new String[]{"“All our dreams can come true, if we have the courage to pursue them.” ",
                "“The secret of getting ahead is getting started.” ",
                "“I’ve missed more than 9,000 shots in my career. I’ve lost almost 300 games. 26 times I’ve been trusted to take the game winning shot and missed. I’ve failed over and over and over again in my life, and that is why I succeed.” ",
                "“Don’t limit yourself. Many people limit themselves to they think they can do. You can go as far as your mind lets you.” ",
                "“The best time to plant a tree was 20 years ago. The second best time is now.” ",
                "“Only the paranoid survive.” ",
                "“It’s hard to beat a person who never gives up.” ",
                "“I wake up every morning and think to myself, ‘How far can I push this company in the next 24 hours.’” ",
                "“If people are doubting how far you can go, go so far that you can’t hear them anymore.” ",
                "“We need to accept that we won’t always make the right decisions, that we’ll screw up royally sometimes―understanding that failure is not the opposite of success, it’s part of success.” ",
                "“Write it. Shoot it. Publish it. Crochet it. Sauté it. MAKE.” ",
                "“You’ve gotta dance like there’s nobody watching, love like you’ll never be hurt, sing like there’s nobody listening, and live like it’s heaven on earth.” ",
                "“Fairy tales are more than true: not because they tell us that dragons exist, but because they tell us that dragons can be beaten.”",
                "“Everything you can imagine is real.”",
                "“When one door of happiness closes, another opens; but often we look so long at the closed door that we do not see the one which has been opened for us.” ",
                "“Do one thing every day that scares you.” "});
        // 40 entries, the largest category, with indices from 0 to 39. Several strings run to a
        // few hundred characters, so a fixed-height view showing a random entry from this list
        // needs to wrap or scroll.
        loveQuotes = CollectionsKt.arrayListOf(new String[]{"“Meeting you was the best day of my life.”",
                "“When you are next to me, or when we are apart, You are always the first in my thoughts and in my heart.”",
                "“I never ever thought I’d like you this much and I never planned to have you on my mind this often.”",
                "“I love the way you love me.”",
                "“Spring drops and the sun outside the window tell me that this spring will be the flowering of our love.”",
                "“I can’t spend a day without you, can’t you see? I love you so much. You are a part of me and this is forever.”",
                "“You make me happy in a thousand ways. I love you to the moon and back, and I have no idea, I would do, if I lost you, because I feel like I will lose my entire world.”",
                "“Nothing is going change my love for you, you are the man, who helped me to find myself in this life.”",
                "“I can’t imagine living a life without you. You are my reason to be.”",
                "“The wind whispers your name, stars illuminate my way to you, we will meet soon, love you!”",
                "“I couldn’t even imagine being happy before I met you. Now I’m the vision of contentment.”",
                "“It is said that only together with a real man a woman can bloom and enjoy life, I feel like the most beautiful flower on the planet because I am with you! Thank you for your love.”",
                "“Love for you is in my blood, it flows through my veins, and fills me with energy. I love you.”",
                "“Every day I want to have you next to me, When you’re not here, I’m always sad, When you are here, my heart is full of joy, I never want to lose you.”",
                "“When I look into the night sky with thousands of stars, I remember your eyes, because they sparkle exactly like stars. When I see the sun I remember you because you brighten not just my day, but my life.”",
                "“Do you know who really loves you? The person, who secretly prays for you to God. I love you very much.”",
                "“I’m a much better person because of knowing love, and you’re why I know love.”",
                "“Meeting you was like an answer to a prayer, I became happier, my heart always feels good, I feel good, and I know for sure, you feel good as well.”",
                "“This spring will crown all the splendor of our love, and we will become a loving family!”",
                "“Being around you is the definition of pure love, joy, and happiness.”",
                "“My love, you brighten up my day with your smile, it always takes my breath away.”",
                "“If I could be with you forever, I’d be the happiest person alive.”",
                "“Even the sunniest day, met without you, becomes sullen. Only your love paints all around with bright colors.”",
                "“Love is my everything. It’s everywhere. It’s in the messages you send me, it’s in the words you say to me and it’s in your eyes when you look at me. Love is in my heart and in my thoughts. Love is you and me.”",
                "“I have never thought that three words would change my life completely. I love you and I am ready to shout about it to everyone!”",
                "“Words aren’t enough to tell you how wonderful you are. I love you.”",
                "“You make my heart melt!”",
                "“You make my world go around, without you I don’t exist, I love you.”",
                "“In tough situations, only your love gives me the inspiration to create and to live.”",
                "“Love is an amazing thing that every one of us must experience at least once in life. Even if you haven’t found your love yet, don’t worry, with time comes a lover!”",
                "“I cannot be for you a superman, but I will protect you from troubles and tribulations.”",
                "“They say love is blind, but actually, it has opened my eyes and changed me for the better. Thanks to you, now I know, true love is.”",
                "“For the sake of your love, I will get a star from the sky and go on any deed, I will be ready to do it! I love you.”",
                "“Life has never been better, thanks to you, sweetheart!”",
                "“I miss you, we should get together soon!”",
                "“If I divide my love for you into equal parts, then everyone in the world will get a huge portion of my love and the same amount will still remain.”",
                "“It is impossible to measure, describe, count and portray my love, just feel it, I love you.”",
                "“No on the planet could ever compare to your beauty, kindness and overall wonder.”",
                "“You know the secrets of my heart, you have the key to open my heart, and I’m sure you will never lose it or throw away!”",
                "“I have loved you long before the beginning of times and I will love you even when the memories of us will be erased from the face of the Earth.”"});
        // 14 entries. A few carry an attribution written inside the string itself rather than in a
        // separate field, so any author display has to come from the text as it stands. One entry
        // has sentences joined with no space after the full stop, and it is stored that way.
        intelligenceQuotes = CollectionsKt.arrayListOf(new String[]{"“The fundamental cause of the trouble is that in the modern world the stupid are cocksure while the intelligent are full of doubt.” ",
                "“An intelligent hell would be better than a stupid paradise.”",
                "“I grabbed my book and opened it up.I wanted to smell it.Heck, I wanted to kiss it.Yes, kiss it.That's right, I am a book kisser.Maybe that's kind of perverted or maybe it's just romantic and highly intelligent.”",
                "“Everything intelligent is so boring.” ",
                "“Intelligent men are dangerous.” ",
                "“Quiet people always know more than they seem. Although very normal, their inner world is by default fronted mysterious and therefore assumed weird. Never underestimate the social awareness and sense of reality in a quiet person; they are some of the most observant, absorbent persons of all.” ",
                "“I disapprove of matrimony as a matter of principle.... Why should any independent, intelligent female choose to subject herself to the whims and tyrannies of a husband? I assure you, I have yet to meet a man as sensible as myself! (Amelia Peabody)” ",
                "“Your mind will serve you better than any trinket under the suns...It is a weapon...and like any weapon, you need practice to be any good at wielding it.” ",
                "“Intelligent people know they are intelligent. They also know that one person cannot know all, hence a person is not stupid simply because he is ignorant of one thing or another. They know that, to another intelligent person, they will not appear stupid in asking for an explanation of they do not know, and so their ignorance on any particular issue does not become an embarrassment.” ",
                "“Fashion does not have to prove that it is serious. It is the proof that intelligent frivolity can be something creative and positive” ",
                "“Come, daddy, Harry doesn't want to talk to us right now. He's just too polite to say it. ~Luna Lovegood” ",
                "“Intelligence is more important than strength, that is why earth is ruled by men and not by animals.” ",
                "“When did you get so clever?...When I realized I wasn't as clever as I thought.” ",
                "“Some people will insult your intelligence by suddenly being nice or nicer to you once you make it … or they think you have.” "});
        // 17 entries. Every entry here ends with the opening-style mark “ followed by a space, not
        // with ”, so code that looks for the closing mark ” to strip or style the quotes will not
        // match this list.
        encouragementQuotes = CollectionsKt.arrayListOf(new String[]{"“If it weren’t for the mistakes I’ve made, I wouldn’t be where I am today.“ ",
                "“Celebrate every tiny victory.“ ",
                "“If you cannot do great things, do small things in a great way.“ ",
                "“This day was a total waste of make-up.“ ",
                "“If you think nobody cares if you’re alive, try missing a couple of car payments.“ ",
                "“Please leave a message. However, you have the right to remain silent. Everything you say will be recorded and will be used by us.“ ",
                "“Cooking lesson #1: Don’t fry bacon in the nude.“ ",
                "“Winning is not everything, but wanting to win is.“ ",
                "“Wherever you go, go with all your heart.“ ",
                "“When everything’s coming your way, you’re in the wrong lane.“ ",
                "“Accept that some days you’re the pigeon, and some days you’re the statue.“ ",
                "“Just keep swimming, just keep swimming.“ ",
                "“Be a pineapple. Stand tall, wear a crown and be sweet on the inside.“ ",
                "“It always seems impossible until it’s done.“ ",
                "“Be faithful in small things because it is in them that your strength lies.“ ",
                "“Life is either a great adventure or nothing.“ ",
                "“If you’re not part of the solution, be part of the problem!“ "});
        // 10 entries, the smallest list. With independent random picks, two picks in a row repeat
        // with a chance of 1 in 10 here, compared with 1 in 40 for the love list. Any "avoid
        // showing the same quote twice" logic matters most for this category.
        strengthQuotes = CollectionsKt.arrayListOf(new String[]{"“Strength does not come from physical capacity. It comes from an indomitable will.” ",
                "“Success usually comes to those who are too busy to be looking for it.” ",
                "“If you want something you’ve never had, you must be willing to do something you’ve never done.” ",
                "“The body achieves the mind believes.”",
                "“Once you are exercising regularly, the hardest thing is to stop it.” ",
                "“If you don’t make time for exercise, you’ll probably have to make time for illness.” ",
                "“Dead last finish is greater than did not finish, which trumps did not start.”",
                "“The best way to predict the future is to create it.” ",
                "“Rome wasn’t built in a day, but they worked on it every single day.”",
                "“All progress takes place outside the comfort zone.” "});
        // 18 entries, indices 0 to 17. As in the other lists, most entries end with a trailing
        // space after the closing mark.
        artQuotes = CollectionsKt.arrayListOf(new String[]{"“Every child is an artist; the problem is staying an artist when you grow up” ",
                "“If you hear a voice within you say, ‘You cannot paint,’ then by all means paint, and that voice will be silenced” ",
                "“Creativity takes courage.” ",
                "“Don’t think about making art, just get it done. Let everyone else decide if it’s good or bad, whether they love it or hate it. While they are deciding, make even more art.” ",
                "“Art is a collaboration between God and the artist, and the less the artist does the better.” ",
                "“We don’t make mistakes, just happy little accidents.” ",
                "“Painting is poetry that is seen rather than felt, and poetry is painting that is felt rather than seen.” ",
                "“Every artist was first an amateur.” ",
                "“There is nothing more truly artistic than to love people.” ",
                "“Art washes away from the soul the dust of everyday life.” ",
                "“Color is my day-long obsession, joy and torment.” ",
                "“I found I could say things with color and shapes that I couldn’t say any other way – things I had no words for.” ",
                "“I hold that the perfection of form and beauty is contained in the sum of all men.” ",
                "“A work of art which isn’t based on feeling isn’t art at all.” ",
                "“Life is art. Art is life. I never separate it.” ",
                "“Creativity is contagious, pass it on.” ",
                "“Everybody born comes from the Creator trailing wisps of glory. We come from the Creator with creativity. I think that each one of us is born with creativity.” ",
                "“Have no fear of perfection, you’ll never reach it.” "});
        // 14 entries. Apostrophes are mixed between the straight ' and the curly ’ both here and
        // across the lists, so a text search for a word such as "don't" matches some entries and
        // misses others unless both forms are normalized.
        sadnessQuotes = CollectionsKt.arrayListOf(new String[]{"“All-day is not the same, you need to wait and bad day can cause you more stress, if you overconcentrate over it.”",
                "“Crying alone does not show that you are weak but it shows that you too have emotions.”",
                "“Wipeout your own tears, because if people come to you they will come for a deal.”",
                "“When you feel the pain, just remember it’s the signal that your sins are getting less.”",
                "“I wish I could ignore you as you did.”",
                "“Never let to know the reason of your sadness to others, they won’t get it.”",
                "“Behind every sadness there are so many thoughts which you want to let it out but it won’t come easily.”",
                "“Never compare yourself with others because they don’t know your bad time and you don’t know about theirs.”",
                "“If you get a reason to be happy, take it. Life is small.”",
                "“You can’t hide your feeling as it can clearly be seen by your eyes.”",
                "“If you are a good heart person, you are going through more shit than any other.”",
                "“I'm sad because I don't have anyone to share my life with.”",
                "“I'm sad because everyone's sad.”",
                "“Sadness is not the opposite of happiness, it's a part of it.”"});
        // 12 entries, and the last list assigned. The static block runs top to bottom, so if any
        // earlier assignment throws, this list and every list after the failure stay unset. The
        // class then fails to initialize: the first access throws ExceptionInInitializerError, and
        // later accesses throw NoClassDefFoundError rather than returning a partial set.
        businessQuotes = CollectionsKt.arrayListOf(new String[]{"“The most successful entrepreneurs I know are optimistic. It’s part of the job description.”",
                "“If we did all the things we were capable of, we would astound ourselves” ",
                "“The only way to do great work is to love you do”",
                "“If you just work on stuff that you like and you’re passionate about, you don’t have to have a master plan with how things will play out.”",
                "“Get five or six of your smartest friends in a room and ask them to rate your idea.”",
                "“Work 9-to-5, spend a couple of hours with your family, 7 to 2am is plenty of time to do damage.”",
                "“If people like you, they’ll listen to you, but if they trust you, they’ll do business with you.”",
                "“You don’t need to have a 100–person company to develop that idea.”",
                "“When you find an idea that you just can’t stop thinking about, that’s probably a good one to pursue.”",
                "“Chase the vision, not the money, the money will end up following you.”",
                "“Some people dream of success, while other people get up every morning and make it happen.” ",
                "“A person who is quietly confident makes the best leader.”"});
    }
}
